/*
 * Exercises the result-comparison window end to end: two athletes get saved measurements through
 * the same save routine the main window uses, both are picked in the comparison window and loaded,
 * and the test checks the tables, the status labels and the computed statistics. A third athlete
 * with nothing saved checks the error path. Each test's folders under vysledky are removed
 * afterwards, so saved files never leak between runs.
 */
package Talravan;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static Talravan.Ovladani.*;
import static org.junit.jupiter.api.Assertions.*;

class PorovnaniTest {

    private static final String[] SPORTOVCI = {"tst0091", "tst0092", "tst0093"};

    @AfterEach
    void zavrit() throws Exception {
        zavritOkna();
        for (String netID : SPORTOVCI) {
            File slozka = new File("vysledky/" + netID);
            // listFiles yields null for a folder that was never created, so an empty array lets
            // the loop skip it; files go first because File.delete fails on a non-empty directory.
            for (File soubor : slozka.listFiles() == null ? new File[0] : slozka.listFiles()) {
                soubor.delete();
            }
            slozka.delete();
        }
        new File("vysledky").delete(); // only if now empty
    }

    /** Saves a measurement with these attempts {meta, time, text} through Uložit's code. */
    private static void ulozit(String netID, String celkovyCas, Object[][] pokusy) throws Exception {
        naEdt(() -> {
            PomocneMetody.reset();
            for (Object[] pokus : pokusy) {
                PomocneMetody.tabulkaPokusy((int) pokus[0], (long) pokus[1], (String) pokus[2]);
                // The counter is raised once per row so it stays equal to the number of attempts
                // added to the table.
                PomocneMetody.pocetSeslapnuti++;
            }
            GuiHlavniOkno.jLabelCelkovyCas.setText(celkovyCas);
            GuiHlavniOkno.jTextFieldSportovecNetID.setText(netID);
            return null;
        });
        // The save is queued rather than run inside naEdt, so this thread returns and can answer
        // the message it raises through odpovez.
        SwingUtilities.invokeLater(PomocneMetody::ulozitVysledek);
        assertTrue(odpovez(null).startsWith("Čas uložen"));
    }

    private static void vyber(PorovnaniVysledku porovnani, String combo, String netID) throws Exception {
        naEdt(() -> {
            ((JComboBox<?>) prvek(porovnani, combo)).setSelectedItem(netID);
            return null;
        });
    }

    private static String text(PorovnaniVysledku porovnani, String area) {
        return ((JTextArea) prvek(porovnani, area)).getText();
    }

    @Test
    void porovnaniUkazeObaSportovceAOznaciNeplatnymJenTohoSTimeoutem() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(2, 200);
        pridejSportovce("tst0091", "A00091", "Adam", "První");
        pridejSportovce("tst0092", "A00092", "Bára", "Druhá");
        pridejSportovce("tst0093", "A00093", "Cyril", "Bezvýsledný");
        ulozit("tst0091", "00:06:100", new Object[][] {{1, 200L, "OK"}, {0, 0L, "Vypršel čas"}});
        ulozit("tst0092", "00:07:200", new Object[][] {{1, 300L, "OK"}, {2, 500L, "OK"}});
        vychoziStav();

        menu(okno, "Porovnání");
        PorovnaniVysledku porovnani = okno(PorovnaniVysledku.class);
        vyber(porovnani, "jComboBoxSportovec1", "tst0091");
        vyber(porovnani, "jComboBoxSportovec2", "tst0092");
        stiskni(porovnani, "jButtonNacist");
        // The second athlete's area showing its total is taken as the sign that both are loaded.
        cekej(() -> text(porovnani, "jTextAreaSportovec2").contains("Celkový čas"), "both athletes loaded");

        assertEquals(2, PorovnaniVysledku.jTableVysledkySportovce1.getRowCount());
        // Column 3 holds an attempt's text and column 2 its time, so row 1 here is the timed-out
        // attempt.
        assertEquals("Vypršel čas", PorovnaniVysledku.jTableVysledkySportovce1.getValueAt(1, 3));
        assertEquals(500L, PorovnaniVysledku.jTableVysledkySportovce2.getValueAt(1, 2));
        // One attempt ending in "Vypršel čas" marks the whole measurement invalid, while all-OK
        // attempts give the valid status.
        assertEquals("Neplatné měření\n", ((JLabel) prvek(porovnani, "jLabelStavS1")).getText());
        assertEquals("Měření v pořádku\n", ((JLabel) prvek(porovnani, "jLabelStavS2")).getText());
        String prvni = text(porovnani, "jTextAreaSportovec1");
        String druhy = text(porovnani, "jTextAreaSportovec2");
        // The timed-out attempt is left out of the statistics, so athlete 1 has min, max and
        // average of 200; against athlete 2's 300, 500 and 400, that gives leads of 100, 300 and
        // 200 ms.
        for (String radek : new String[] {"Celkový čas měření: 00:06:100", "Nejkratší reakce: 200.0", "Nejdelší reakce: 200.0",
            "Průměrná reakční doba: 200.0", "Minimální čas je lepší o: 100.0 ms", "Maximální čas je lepší o: 300.0 ms",
            "Průměrný čas je lepší o: 200.0 ms", "Průměrná reakční doba pro metu 1: 200.0"}) {
            assertTrue(prvni.contains(radek), radek + " in\n" + prvni);
        }
        for (String radek : new String[] {"Celkový čas měření: 00:07:200", "Průměrná reakční doba: 400.0",
            "Minimální čas je horší o: 100.0", "Průměrná reakční doba pro metu 2: 500.0"}) {
            assertTrue(druhy.contains(radek), radek + " in\n" + druhy);
        }

        vyber(porovnani, "jComboBoxSportovec1", "tst0093");
        // Only selecting tst0093, which has no saved results, already updates the status label;
        // loading then reports bad input.
        assertEquals("Sportovec nemá žádné výsledky.", ((JLabel) prvek(porovnani, "jLabelStavS1")).getText());
        stiskni(porovnani, "jButtonNacist");
        assertEquals("Chybné zadání.", odpovez(null));

        // the next measurement's table holds only its own attempts
        spustitMereni(okno, "tst0092");
        // Two waits and 2 rows, not 4, show that tst0092's saved attempts are not carried into the
        // new table.
        cekejNaMetu();
        cekejNaMetu();
        odpovez(null);
        assertEquals(2, GuiHlavniOkno.jTablePokusy.getRowCount());
        assertEquals("1", hodnota(0, 0));
    }
}
