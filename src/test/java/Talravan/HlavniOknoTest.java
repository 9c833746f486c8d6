/*
 * Tests the main window GuiHlavniOkno without a serial link. Each test gets a fresh database and
 * short timeouts from hlavniOkno and acts through helpers that press buttons later on the event
 * thread and answer modal dialogs. The tests cover the athlete lookup, creating an unknown athlete
 * from Start, saving a measurement to CSV and the database, reset with both answers, and the About
 * window.
 */
package Talravan;

import Databaze.PripojeniDB;
import Obnetor.PridejSportovce;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static Talravan.Ovladani.*;
import static org.junit.jupiter.api.Assertions.*;

class HlavniOknoTest {

    @AfterEach
    void zavrit() throws Exception {
        zavritOkna();
    }

    private static void netID(String netID) throws Exception {
        naEdt(() -> {
            // The field is static, so no window reference is needed; it is set on the event thread
            // as Swing requires.
            GuiHlavniOkno.jTextFieldSportovecNetID.setText(netID);
            return null;
        });
    }

    @Test
    void okUkazeSportovceAPrazdnePoleHlasi() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(2, 300);
        pridejSportovce("tst0002", "A00002", "Eva", "Malá");

        stiskni(okno, "jButtonSportovecNetID");
        assertEquals("Nezadán sportovec.", odpovez(null));

        netID("tst0002");
        stiskni(okno, "jButtonSportovecNetID");
        JTable tabulka = (JTable) prvek(okno, "jTableSportovec");
        cekej(() -> tabulka.getRowCount() == 1, "the athlete's row");
        assertEquals("A00002", tabulka.getValueAt(0, 0));
        assertEquals("Eva", tabulka.getValueAt(0, 1));
        assertEquals("Malá", tabulka.getValueAt(0, 2));
        // The year 2001 is the fixed value that pridejSportovce enters, and it comes back as an
        // integer.
        assertEquals(2001, tabulka.getValueAt(0, 3));
    }

    @Test
    void startNeznamehoSportovceNabidneJehoVytvoreniAPakOtevreMereni() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(2, 300);
        netID("tst0003");
        stiskni(okno, "jButtonSportovecNetID");
        stiskni(okno, "jButtonStart");
        // Answering Ano opens the add form with the typed NetID already filled in.
        assertEquals("Chcete sportovce vytvořit?", odpovez("Ano"));

        PridejSportovce formular = okno(PridejSportovce.class);
        assertEquals("tst0003", ((JTextField) prvek(formular, "jTextFieldNetID")).getText());
        stiskni(formular, "jButtonUlozit");
        assertEquals("Sportovec \"tst0003\" uložen.", odpovez(null));

        stiskni(okno, "jButtonStart");
        assertTrue(okno(OknoProSportovce.class).isShowing());
        // Polled because the Start button is disabled only after the measurement window has
        // opened.
        cekej(() -> !((JButton) prvek(okno, "jButtonStart")).isEnabled(), "Start disabled during the measurement");
    }

    @Test
    void ulozitZapiseCsvRadekVysledkuANejlepsiCas() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(2, 300);
        File slozka = new File("vysledky/tst0006");
        try {
            pridejSportovce("tst0006", "A00006", "Petr", "Dlouhý");
            // POSTUPNE makes the first target 1, so pressing jButtonMeta1 is a hit. The second
            // attempt is left to time out after 300 ms.
            sekvence("POSTUPNE");
            spustitMereni(okno, "tst0006");
            cekejNaMetu();
            zasahni(OknoProSportovce.jButtonMeta1);
            cekejNaMetu();
            // Dismisses the completion dialog before the total time is read.
            odpovez(null);
            String celkovyCas = GuiHlavniOkno.jLabelCelkovyCas.getText();

            stiskni(okno, "jButtonUlozit");
            assertEquals("Čas uložen pro sportovce \"tst0006\".", odpovez(null));

            File[] soubory = slozka.listFiles();
            assertEquals(1, soubory.length);
            assertTrue(soubory[0].getName().startsWith("BP_talravan_tst0006_2_"));
            // The file is read as windows-1250. It holds the header, then the total time, then one
            // row per attempt; the timed-out row has target 0 and time 0.
            assertEquals(List.of("Pokus;Meta;Čas", celkovyCas, "1;1;" + hodnota(0, 2) + ";OK", "2;0;0;Vypršel čas"),
                    Files.readAllLines(soubory[0].toPath(), Charset.forName("windows-1250")));
            try (Connection conn = DriverManager.getConnection(PripojeniDB.cestaDB)) {
                // The join must give exactly one row: Cil is 2, and the total time appears both in
                // the result and as the athlete's best.
                PreparedStatement dotaz = conn.prepareStatement("SELECT Cil, Vysledky.Vysledek, Sportovec.Vysledek FROM Vysledky "
                        + "JOIN Sportovec ON Sportovec.NetID = Vysledky.NetID WHERE Vysledky.NetID = ?");
                dotaz.setString(1, "tst0006");
                ResultSet radek = dotaz.executeQuery();
                assertTrue(radek.next());
                assertEquals(2, radek.getInt(1));
                assertEquals(celkovyCas, radek.getString(2));
                assertEquals(celkovyCas, radek.getString(3));
                assertFalse(radek.next());
            }

            netID("");
            stiskni(okno, "jButtonUlozit");
            assertEquals("Není zadán sportovec.", odpovez(null));
        } finally {
            // listFiles returns null when the folder was never created, and the cleanup then
            // deletes nothing.
            for (File soubor : slozka.listFiles() == null ? new File[0] : slozka.listFiles()) {
                soubor.delete();
            }
            slozka.delete();
            new File("vysledky").delete(); // only if now empty
        }
    }

    @Test
    void resetVratiHodnotyNeJeNecha() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(1, 200);
        pridejSportovce("tst0007", "A00007", "Jiří", "Malý");
        spustitMereni(okno, "tst0007");
        cekejNaMetu();
        // The single 200 ms attempt times out, and its completion dialog is dismissed.
        odpovez(null);

        stiskni(okno, "jButtonReset");
        assertEquals("Opravdu vyresetovat naměřené hodnoty?", odpovez("Ne"));
        // Answering Ne gives a second notice and leaves the count of 1 unchanged.
        assertEquals("Hodnoty nevyresetovány.", odpovez(null));
        assertEquals("1", GuiHlavniOkno.jLabelCilPocetHodnota.getText());

        stiskni(okno, "jButtonReset");
        odpovez("Ano");
        // After Ano, the time returns to zeros, the timeout label shows 200, the counts return to
        // zero done and one remaining, and Start is enabled again.
        assertTrue(odpovez(null).startsWith("Hodnoty vyresetovány."));
        assertEquals("00:00:000", GuiHlavniOkno.jLabelCelkovyCas.getText());
        assertEquals("200", GuiHlavniOkno.jLabelTimeout.getText());
        assertEquals("0", GuiHlavniOkno.jLabelCilPocetHodnota.getText());
        assertEquals("1", GuiHlavniOkno.jLabelCilZbyvaHodnota.getText());
        assertTrue(((JButton) prvek(okno, "jButtonStart")).isEnabled());
    }

    @Test
    void oAplikaciOtevreOknoSPopisem() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(2, 300);
        menu(okno, "O aplikaci");
        OAplikaci oAplikaci = okno(OAplikaci.class);
        // The menu item is found by its text and pressed later on the event thread.
        assertTrue(((JLabel) prvek(oAplikaci, "jLabelPopis")).getText().contains("měří reakční dobu sportovce"));
        stiskni(oAplikaci, "jButtonZavrit");
        cekej(() -> !oAplikaci.isShowing(), "the window to close");
    }
}
