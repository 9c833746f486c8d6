/*
 * Tests the serial-link path against a device script started with bash on a new pseudo-terminal.
 * The test writes text lines to the script's standard input. Each test starts the program the way
 * its main method does and connects through GuiSerialPort. It then checks the port errors, the
 * main window's labels, a mat report counted as a hit, and that Konec exits with code 0 after
 * which reports no longer change the chosen target.
 */
package SeriovaKomunikace;

import Talravan.GuiHlavniOkno;
import Talravan.OknoProSportovce;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static Talravan.Ovladani.*;
import static org.junit.jupiter.api.Assertions.*;

class SeriovaLinkaTest {

    private Process zarizeni;
    private OutputStream vstup;
    private Path pty;

    /** The device stand-in from stubs/ on a new pty. */
    @BeforeEach
    void zarizeni() throws Exception {
        // A new temporary directory gives each test its own pty path.
        pty = Files.createTempDirectory("mety").resolve("ttyMety");
        zarizeni = new ProcessBuilder("bash", "stubs/zarizeni.sh", pty.toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        vstup = zarizeni.getOutputStream();
        // The script creates the pty itself, so connecting before that path exists would fail.
        cekej(() -> Files.exists(pty), "the device's pty");
    }

    @AfterEach
    void zavrit() throws Exception {
        new PripojeniSerialPort(null, null).odpojit();
        zavritOkna();
        zarizeni.destroy();
    }

    private void posli(String radek) throws Exception {
        // Every message is one ASCII line ended by a newline.
        vstup.write((radek + "\n").getBytes(StandardCharsets.US_ASCII));
        vstup.flush();
    }

    private static void port(GuiSerialPort okno, String nazev) throws Exception {
        // The text goes into the editable combo's editor, so any path can be chosen, even one
        // missing from the list.
        naEdt(() -> {
            ((JComboBox<?>) prvek(okno, "jComboBoxPort")).getEditor().setItem(nazev);
            return null;
        });
        stiskni(okno, "jButtonPripojit");
    }

    /** Starts as the program does: GuiHlavniOkno's main shows GuiSerialPort, and Připojit opens the main window. */
    private GuiHlavniOkno pripojit(int pocetPokusu, long timeout) throws Exception {
        nastavit(pocetPokusu, timeout);
        GuiHlavniOkno.main(new String[0]);
        GuiSerialPort vyber = okno(GuiSerialPort.class);
        port(vyber, pty.toString());
        GuiHlavniOkno okno = okno(GuiHlavniOkno.class);
        cekej(() -> !vyber.isShowing(), "the port window to hide");
        // Resets the counters and labels and selects NAHODNE once the main window exists, as at a
        // program start.
        vychoziStav();
        return okno;
    }

    @Test
    void pripojeniOtevreHlavniOknoAChybnyPortHlasi() throws Exception {
        nastavit(4, 3000);
        GuiHlavniOkno.main(new String[0]);
        GuiSerialPort vyber = okno(GuiSerialPort.class);
        // An empty name and a path that cannot be opened each give their own message, and the port
        // window stays open.
        port(vyber, "");
        assertEquals("Nevybrán sériový port.", odpovez(null));
        port(vyber, "/dev/neexistuje");
        assertEquals("Port \"/dev/neexistuje\" se nepodařilo otevřít.", odpovez(null));
        assertTrue(vyber.isShowing());

        port(vyber, pty.toString());
        GuiHlavniOkno okno = okno(GuiHlavniOkno.class);
        JLabel datum = (JLabel) prvek(okno, "jLabelDatum");
        cekej(() -> datum.getText().startsWith("Dnes je: "), "the date line");
        String prvni = datum.getText();
        // Waiting for a different text shows that the date line keeps updating.
        cekej(() -> !datum.getText().equals(prvni), "the date line to tick");
        assertEquals("3000", GuiHlavniOkno.jLabelTimeout.getText());
        assertEquals("4", GuiHlavniOkno.jLabelCilZbyvaHodnota.getText());
        cekej(() -> !vyber.isShowing(), "the port window to hide");
    }

    @Test
    void metaHlasenaZarizenimSeZapocteJakoZasah() throws Exception {
        GuiHlavniOkno okno = pripojit(1, 1000);
        pridejSportovce("tst0005", "A00005", "Dan", "Skokan");
        sekvence("POSTUPNE");
        spustitMereni(okno, "tst0005");
        // Under POSTUPNE the first target is 1, which matches the 1 the device sends next.
        assertEquals(1, cekejNaMetu());
        posli("1"); // the mat is held until the program has read it, as a foot on it is
        cekej(() -> GuiHlavniOkno.jTablePokusy.getRowCount() == 1, "the hit's row");
        posli("0");
        // Releasing the mat ends the only attempt, so the completion dialog follows.
        assertTrue(odpovez(null).startsWith("Měření dokončeno"));
        assertEquals("1", String.valueOf(GuiHlavniOkno.jTablePokusy.getValueAt(0, 1)));
        assertEquals("OK", GuiHlavniOkno.jTablePokusy.getValueAt(0, 3));
        assertTrue(OknoProSportovce.jButtonStartZavrit.isEnabled());
    }

    @Test
    void konecZavreLinkuAUkonciProgram() throws Exception {
        GuiHlavniOkno okno = pripojit(2, 1000);
        posli("2");
        cekej(() -> PripojeniSerialPort.vybranaMeta == 2, "the device's report");
        posli("0");
        cekej(() -> PripojeniSerialPort.vybranaMeta == 0, "the release");

        int[] kod = {-1};
        SecurityManager puvodni = System.getSecurityManager();
        // The manager permits everything except exit. An exit has its code recorded and is refused
        // with an exception, so the JVM keeps running the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission povoleni) {
            }

            @Override
            public void checkExit(int status) {
                kod[0] = status;
                throw new SecurityException("the test keeps the JVM");
            }
        });
        try {
            stiskni(okno, "jButtonKonec");
            assertEquals("Opravdu chcete ukončit aplikaci?", odpovez("Ano"));
            cekej(() -> kod[0] == 0, "System.exit(0)");
        } finally {
            // Restored in finally so that a failed wait does not leave exit blocked for later
            // tests.
            System.setSecurityManager(puvodni);
        }
        posli("3");
        // After the exit, the reported target no longer changes. A short sleep is enough to show
        // that the 3 was ignored.
        Thread.sleep(300);
        assertEquals(0, PripojeniSerialPort.vybranaMeta);
    }
}
