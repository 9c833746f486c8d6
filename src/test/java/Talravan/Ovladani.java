package Talravan;

import Databaze.PripojeniDB;
import Obnetor.PridejSportovce;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * Drives the windows as a user would: presses buttons, answers the modal dialogs by pressing their
 * buttons, and runs measurements with short pauses and timeouts.
 */
public final class Ovladani {

    private Ovladani() {
    }

    /** Points PripojeniDB.cestaDB at a new, empty database file, as on the first run; PripojeniDB creates its tables. */
    public static Path novaDB() throws IOException {
        Path db = Files.createTempFile("reakcni", ".db");
        db.toFile().deleteOnExit();
        PripojeniDB.cestaDB = "jdbc:sqlite:" + db;
        new PripojeniDB();
        return db;
    }

    /** A fresh database and short settings: attempts, timeout and a pause of 10 to 30 ms. */
    public static void nastavit(int pocetPokusu, long timeout) throws IOException {
        novaDB();
        GuiHlavniOkno.pocetPokusu = pocetPokusu;
        GuiHlavniOkno.timeout = timeout;
        OknoProSportovce.dolniMezPripravy = 10;
        OknoProSportovce.horniMezPripravy = 30;
        OknoProSportovce.uzivatelskyTimeout = false;
        PomocneMetody.vymazatTabulku = true; // as at the program's start
    }

    /** Sets the counters and labels back as a program start has them, once the main window exists. */
    public static void vychoziStav() throws Exception {
        naEdt(() -> {
            PomocneMetody.reset();
            sekvence("NAHODNE");
            return null;
        });
    }

    /** A fresh database and main window with short settings, as after the program's start. */
    public static GuiHlavniOkno hlavniOkno(int pocetPokusu, long timeout) throws Exception {
        nastavit(pocetPokusu, timeout);
        GuiHlavniOkno okno = naEdt(() -> {
            try {
                GuiHlavniOkno nove = new GuiHlavniOkno(null);
                nove.setVisible(true);
                return nove;
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        vychoziStav();
        return okno;
    }

    public static void zavritOkna() throws Exception {
        naEdt(() -> {
            for (Window okno : Window.getWindows()) {
                okno.dispose();
            }
            return null;
        });
    }

    public static <T> T naEdt(Supplier<T> akce) throws Exception {
        Object[] vysledek = new Object[1];
        SwingUtilities.invokeAndWait(() -> vysledek[0] = akce.get());
        @SuppressWarnings("unchecked")
        T t = (T) vysledek[0];
        return t;
    }

    /** Presses the button later on the event thread, so a modal dialog it opens doesn't block the test. */
    public static void stiskni(AbstractButton tlacitko) {
        SwingUtilities.invokeLater(tlacitko::doClick);
    }

    public static void stiskni(Object okno, String tlacitko) {
        stiskni((AbstractButton) prvek(okno, tlacitko));
    }

    /** Presses the menu item with this text in the window's menu bar. */
    public static void menu(javax.swing.JFrame okno, String polozka) {
        for (int i = 0; i < okno.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = okno.getJMenuBar().getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                JMenuItem item = menu.getItem(j);
                if (item != null && polozka.equals(item.getText())) {
                    stiskni(item);
                    return;
                }
            }
        }
        fail("Menu item not found: " + polozka);
    }

    /** Selects the sequence whose action command is given, as the Sekvence menu does. */
    public static void sekvence(String prikaz) {
        Enumeration<AbstractButton> polozky = GuiHlavniOkno.buttonGroupSekvence.getElements();
        while (polozky.hasMoreElements()) {
            AbstractButton polozka = polozky.nextElement();
            if (prikaz.equals(polozka.getActionCommand())) {
                polozka.setSelected(true);
            }
        }
    }

    /** A field of a window, private ones too; okno may be a Class for static fields. */
    public static Object prvek(Object okno, String nazev) {
        Class<?> trida = okno instanceof Class ? (Class<?>) okno : okno.getClass();
        for (; trida != null; trida = trida.getSuperclass()) {
            try {
                Field pole = trida.getDeclaredField(nazev);
                pole.setAccessible(true);
                return pole.get(okno instanceof Class ? null : okno);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new IllegalArgumentException(nazev);
    }

    public static void cekej(BooleanSupplier podminka, String co) throws InterruptedException {
        long konec = System.currentTimeMillis() + 10000;
        while (!podminka.getAsBoolean()) {
            if (System.currentTimeMillis() > konec) {
                fail("Timed out waiting for: " + co);
            }
            Thread.sleep(10);
        }
    }

    public static <T extends Window> T okno(Class<T> trida) throws InterruptedException {
        Window[] nalezene = new Window[1];
        cekej(() -> {
            for (Window okno : Window.getWindows()) {
                if (trida.isInstance(okno) && okno.isShowing()) {
                    nalezene[0] = okno;
                    return true;
                }
            }
            return false;
        }, trida.getSimpleName());
        return trida.cast(nalezene[0]);
    }

    /** Waits for the modal dialog, presses its button with this text (null: its only button) and returns its message. */
    public static String odpovez(String tlacitko) throws InterruptedException {
        JOptionPane[] panel = new JOptionPane[1];
        JDialog[] dialog = new JDialog[1];
        cekej(() -> {
            for (Window okno : Window.getWindows()) {
                if (okno instanceof JDialog && okno.isShowing()) {
                    JOptionPane nalezeny = najdi((JDialog) okno, JOptionPane.class);
                    if (nalezeny != null) {
                        dialog[0] = (JDialog) okno;
                        panel[0] = nalezeny;
                        return true;
                    }
                }
            }
            return false;
        }, "a dialog");
        JButton stisknout = null;
        for (Component prvek : panel[0].getComponents()) {
            stisknout = stisknout != null ? stisknout : tlacitko(prvek, tlacitko);
        }
        assertTrue(stisknout != null, "Button " + tlacitko + " in dialog: " + panel[0].getMessage());
        stiskni(stisknout);
        cekej(() -> !dialog[0].isShowing(), "the dialog to close");
        return String.valueOf(panel[0].getMessage());
    }

    private static JButton tlacitko(Component prvek, String text) {
        if (prvek instanceof JButton && (text == null || text.equals(((JButton) prvek).getText()))) {
            return (JButton) prvek;
        }
        if (prvek instanceof Container) {
            for (Component dite : ((Container) prvek).getComponents()) {
                JButton nalezene = tlacitko(dite, text);
                if (nalezene != null) {
                    return nalezene;
                }
            }
        }
        return null;
    }

    private static <T> T najdi(Container koren, Class<T> trida) {
        for (Component prvek : koren.getComponents()) {
            if (trida.isInstance(prvek)) {
                return trida.cast(prvek);
            }
            if (prvek instanceof Container) {
                T nalezene = najdi((Container) prvek, trida);
                if (nalezene != null) {
                    return nalezene;
                }
            }
        }
        return null;
    }

    /** Types the text into the window's text field. */
    public static void vyplnit(Object okno, String pole, String text) throws Exception {
        naEdt(() -> {
            ((javax.swing.JTextField) prvek(okno, pole)).setText(text);
            return null;
        });
    }

    /** Adds an athlete through the PridejSportovce form. */
    public static void pridejSportovce(String netID, String osobniCislo, String jmeno, String prijmeni) throws Exception {
        PridejSportovce formular = naEdt(() -> {
            try {
                PridejSportovce novy = new PridejSportovce(netID);
                novy.setVisible(true);
                return novy;
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        vyplnit(formular, "jTextFieldOsobniCislo", osobniCislo);
        vyplnit(formular, "jTextFieldJmeno", jmeno);
        vyplnit(formular, "jTextFieldPrijmeni", prijmeni);
        vyplnit(formular, "jTextFieldRokNarozeni", "2001");
        stiskni(formular, "jButtonUlozit");
        String zprava = odpovez(null);
        assertTrue(zprava.contains("uložen"), zprava);
    }

    /** Types the NetID, presses OK and Start in the main window and then the athlete window's start button. */
    public static void spustitMereni(GuiHlavniOkno okno, String netID) throws Exception {
        naEdt(() -> {
            GuiHlavniOkno.jTextFieldSportovecNetID.setText(netID);
            return null;
        });
        stiskni(okno, "jButtonSportovecNetID");
        stiskni(okno, "jButtonStart");
        okno(OknoProSportovce.class);
        stiskni(OknoProSportovce.jButtonStartZavrit);
    }

    /** Hits the target on screen and waits until the hit is handled. */
    public static void zasahni(AbstractButton meta) throws Exception {
        naEdt(() -> {
            meta.doClick();
            return null;
        });
    }

    private static long posledniPokus;

    /** Waits for the next attempt's target to be shown and returns its number. */
    public static int cekejNaMetu() throws InterruptedException {
        AbstractButton[] mety = {OknoProSportovce.jButtonMeta1, OknoProSportovce.jButtonMeta2,
            OknoProSportovce.jButtonMeta3, OknoProSportovce.jButtonMeta4};
        int[] meta = new int[1];
        cekej(() -> {
            for (int i = 0; i < mety.length; i++) {
                // startTime is taken anew for each attempt, after its target is shown
                if (GuiHlavniOkno.startTime != posledniPokus && mety[i].getIcon() != null && mety[i].isEnabled()) {
                    meta[0] = i + 1;
                    return true;
                }
            }
            return false;
        }, "a target");
        posledniPokus = GuiHlavniOkno.startTime;
        Thread.sleep(10); // the attempt's timers start right after startTime
        return meta[0];
    }

    public static String hodnota(int radek, int sloupec) {
        return String.valueOf(GuiHlavniOkno.jTablePokusy.getValueAt(radek, sloupec));
    }
}
