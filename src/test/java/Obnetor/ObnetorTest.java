/*
 * Runs end-to-end tests of the athlete window Obnetor_2, each against a fresh empty database. The
 * first test takes one athlete through adding, searching, a no-op table edit, editing, a stored
 * result and the results window, and then deletes a second athlete. The second test checks the
 * warnings given with no selection and with non-numeric input. Rows are located by the NetID in
 * table column 1, and while the event thread does the work, the test thread polls for the outcome.
 */
package Obnetor;

import Databaze.PripojeniDB;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static Talravan.Ovladani.*;
import static org.junit.jupiter.api.Assertions.*;

class ObnetorTest {

    /**
     * Disposing every window stops later tests' okno and odpovez lookups from finding this test's
     * frames. Those lookups take the first showing window that matches.
     */
    @AfterEach
    void zavrit() throws Exception {
        zavritOkna();
    }

    private static Obnetor_2 obnetor() throws Exception {
        novaDB();
        return naEdt(() -> {
            try {
                Obnetor_2 okno = new Obnetor_2();
                okno.setVisible(true);
                return okno;
            } catch (Exception ex) {
                // A Supplier cannot throw checked exceptions, so a failed constructor is wrapped
                // and rethrown through invokeAndWait.
                throw new IllegalStateException(ex);
            }
        });
    }

    /** Clicks the athlete's row in Obnetor_2's table. */
    private static void klikni(Obnetor_2 obnetor, String netID) throws Exception {
        JTable tabulka = (JTable) prvek(obnetor, "dataTable");
        naEdt(() -> {
            for (int radek = 0; radek < tabulka.getRowCount(); radek++) {
                if (netID.equals(tabulka.getValueAt(radek, 1))) {
                    Rectangle bunka = tabulka.getCellRect(radek, 1, true);
                    // The row is selected first, and then a click is dispatched 2 pixels inside
                    // the NetID cell so the window sees a real mouse click. A NetID that matches
                    // no row does nothing.
                    tabulka.setRowSelectionInterval(radek, radek);
                    tabulka.dispatchEvent(new MouseEvent(tabulka, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                            bunka.x + 2, bunka.y + 2, 1, false, MouseEvent.BUTTON1));
                }
            }
            return null;
        });
    }

    private static Object bunka(Obnetor_2 obnetor, String netID, int sloupec) {
        JTable tabulka = (JTable) prvek(obnetor, "dataTable");
        for (int radek = 0; radek < tabulka.getRowCount(); radek++) {
            if (netID.equals(tabulka.getValueAt(radek, 1))) {
                return tabulka.getValueAt(radek, sloupec);
            }
        }
        // Returns null when no row carries the NetID; the delete check relies on this.
        return null;
    }

    @Test
    void obnetorPridaNajdeUpraviUkazeVysledkyASmaze() throws Exception {
        Obnetor_2 obnetor = obnetor();
        stiskni(obnetor, "jButtonPridat");
        PridejSportovce novy = okno(PridejSportovce.class);
        assertEquals("stxxxxx", ((JTextField) prvek(novy, "jTextFieldNetID")).getText());
        vyplnit(novy, "jTextFieldNetID", "tst0111");
        vyplnit(novy, "jTextFieldOsobniCislo", "A00111");
        vyplnit(novy, "jTextFieldJmeno", "Petr");
        vyplnit(novy, "jTextFieldVyska", "181");
        naEdt(() -> {
            ((JComboBox<?>) prvek(novy, "jComboBoxRocnik")).setSelectedIndex(2);
            return null;
        });
        stiskni(novy, "jButtonUlozit");
        assertEquals("Sportovec \"tst0111\" uložen.", odpovez(null));
        pridejSportovce("tst0112", "A00112", "Jana", "Nová");

        vyplnit(obnetor, "jTextFieldHledanySportovec", "tst0111");
        stiskni(obnetor, "jButtonHledatSportovce");
        JTable tabulka = (JTable) prvek(obnetor, "dataTable");
        // Polling is needed because the button is pressed later on the event thread. The search
        // leaves only the matching row.
        cekej(() -> tabulka.getRowCount() == 1, "the found athlete");
        naEdt(() -> { // Rok narození and Ročník edited in the table: the editor leaves text in the cells
            for (int sloupec : new int[] {5, 8}) {
                // Each cell is opened in the editor and committed unchanged, so the model now
                // holds the editor's text in place of the loaded value.
                tabulka.editCellAt(0, sloupec);
                tabulka.getCellEditor().stopCellEditing();
            }
            return null;
        });
        klikni(obnetor, "tst0111");
        assertEquals("Vybrán sportovec: tst0111", ((JLabel) prvek(obnetor, "jLabelVybranySportovec")).getText());

        stiskni(obnetor, "jButtonUpravit");
        UpravitSportovce uprava = okno(UpravitSportovce.class);
        assertEquals("Petr", ((JTextField) prvek(uprava, "jTextFieldJmeno")).getText());
        vyplnit(uprava, "jTextFieldJmeno", "Pavel");
        stiskni(uprava, "jButtonUlozit");
        assertEquals("Sportovec \"tst0111\" uložen.", odpovez(null));

        PripojeniDB db = new PripojeniDB(); // a saved measurement, as Uložit stores it
        db.ulozitVysledek("tst0111", 5, "00:12:345");
        db.aktualizovatNejlepsiCas("tst0111");
        stiskni(obnetor, "jButtonAktualizovat");
        // Refreshing reloads all athletes from the database. The search filter is gone, and both
        // rows return with their stored values despite the edited cells.
        cekej(() -> tabulka.getRowCount() == 2, "both athletes listed");
        assertEquals("Pavel", bunka(obnetor, "tst0111", 3));
        assertEquals(3, bunka(obnetor, "tst0111", 8)); // Ročník kept
        assertEquals(181, bunka(obnetor, "tst0111", 10));
        assertEquals("00:12:345", bunka(obnetor, "tst0111", 13));

        klikni(obnetor, "tst0111");
        stiskni(obnetor, "jButtonVysledky");
        ObnetorVysledky vysledky = okno(ObnetorVysledky.class);
        assertEquals("Nejlepší čas: 00:12:345", ((JLabel) prvek(vysledky, "jLabelNejlepsiCas")).getText());
        JTable radky = (JTable) prvek(vysledky, "dataTable");
        // Exactly one stored result: its second argument is in column 1 and its time in column 2.
        assertEquals(1, radky.getRowCount());
        assertEquals(5, radky.getValueAt(0, 1));
        assertEquals("00:12:345", radky.getValueAt(0, 2));

        klikni(obnetor, "tst0112");
        stiskni(obnetor, "jButtonSmazat");
        // Deleting asks for confirmation; answering Ano removes the row and leaves one athlete.
        assertEquals("Opravdu smazat sportovce?", odpovez("Ano"));
        cekej(() -> tabulka.getRowCount() == 1, "the other athlete deleted");
        assertNull(bunka(obnetor, "tst0112", 1));
    }

    @Test
    void obnetorBezVybranehoSportovceAChybneCisloHlasi() throws Exception {
        Obnetor_2 obnetor = obnetor();
        for (String tlacitko : new String[] {"jButtonUpravit", "jButtonSmazat", "jButtonVysledky"}) {
            stiskni(obnetor, tlacitko);
            // Each of the three actions gives the same warning when nothing is selected.
            assertEquals("Nejdříve se musí vybrat sportovec", odpovez(null));
        }

        stiskni(obnetor, "jButtonPridat");
        PridejSportovce novy = okno(PridejSportovce.class);
        vyplnit(novy, "jTextFieldVaha", "hodně");
        stiskni(novy, "jButtonUlozit");
        assertEquals("Rok narození, výška a váha musí být čísla. Sportovec nebyl uložen.", odpovez(null));
        stiskni(obnetor, "jButtonAktualizovat");
        // Nothing changes that could be polled for, so a short sleep lets the refresh run before
        // the table is checked to be still empty.
        Thread.sleep(100);
        assertEquals(0, ((JTable) prvek(obnetor, "dataTable")).getRowCount());
    }
}
