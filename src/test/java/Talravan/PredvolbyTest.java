/*
 * Checks that a user-built preset sequence is saved and drives a measurement. The test creates
 * three rows, sets each row's target and timeout by hand, and saves them. It then runs the
 * sequence twice with a reset in between, expecting the same targets and timeouts each time. Last,
 * a non-numeric timeout must reject the whole save and leave the attempt count unchanged.
 */
package Talravan;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static Talravan.Ovladani.*;
import static org.junit.jupiter.api.Assertions.*;

class PredvolbyTest {

    @AfterEach
    void zavrit() throws Exception {
        zavritOkna();
    }

    @Test
    void nadefinovanaSekvenceBeziSeSvymiTimeoutyIPoResetu() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(5, 5000);
        pridejSportovce("tst0010", "A00010", "Olga", "Rychlá");
        // The user-defined sequence choice stays disabled until a preset has been saved.
        assertFalse(GuiHlavniOkno.jRadioButtonMenuItemSNadefinovanoUzivatelem.isEnabled());

        menu(okno, "Předvolby");
        Predvolby predvolby = okno(Predvolby.class);
        vyplnit(predvolby, "jTextFieldPocetPokusu", "3");
        vyplnit(predvolby, "jTextFieldTimeout", "2000");
        vyplnit(predvolby, "jTextFieldDolniMez", "10");
        vyplnit(predvolby, "jTextFieldHorniMez", "30");
        stiskni(predvolby, "jButtonVytvoritSekvenci");
        // Three rows are expected because the attempt count entered is 3.
        cekej(() -> Predvolby.jTableUzivSekvence.getRowCount() == 3, "three sequence rows");
        naEdt(() -> {
            JTable sekvence = Predvolby.jTableUzivSekvence;
            String[][] hodnoty = {{"2", "150"}, {"4", "200"}, {"1", "250"}};
            for (int i = 0; i < hodnoty.length; i++) {
                // Column 1 takes the target and column 2 that attempt's timeout, which the loop
                // below expects back as targets 2, 4, 1 and timeouts 150, 200, 250.
                sekvence.setValueAt(hodnoty[i][0], i, 1);
                sekvence.setValueAt(hodnoty[i][1], i, 2);
            }
            return null;
        });
        stiskni(predvolby, "jButtonUlozit");
        assertEquals("Předvolby uloženy.", odpovez(null));
        assertTrue(GuiHlavniOkno.jRadioButtonMenuItemSNadefinovanoUzivatelem.isEnabled());
        assertEquals("2000", GuiHlavniOkno.jLabelTimeout.getText());
        assertEquals("3", GuiHlavniOkno.jLabelCilZbyvaHodnota.getText());

        sekvence("NADEFINOVANA_SEKVENCE");
        // The second pass shows that the sequence starts again from its first row after a reset.
        for (int mereni = 0; mereni < 2; mereni++) {
            spustitMereni(okno, "tst0010");
            int[] mety = {2, 4, 1};
            long[] timeouty = {150, 200, 250};
            for (int i = 0; i < mety.length; i++) {
                assertEquals(mety[i], cekejNaMetu());
                assertEquals(timeouty[i], GuiHlavniOkno.timeout);
            }
            assertTrue(odpovez(null).startsWith("Měření dokončeno"));
            assertEquals(3, GuiHlavniOkno.jTablePokusy.getRowCount());

            stiskni(OknoProSportovce.jButtonStartZavrit); // Zavřít
            stiskni(okno, "jButtonReset");
            odpovez("Ano");
            odpovez(null);
        }

        menu(okno, "Předvolby");
        Predvolby chybne = okno(Predvolby.class);
        // The valid count 7 is typed together with the bad timeout, so the unchanged count of 3
        // proves that nothing from a failed save is applied.
        vyplnit(chybne, "jTextFieldPocetPokusu", "7");
        vyplnit(chybne, "jTextFieldTimeout", "dva");
        stiskni(chybne, "jButtonUlozit");
        assertEquals("Zadaná hodnota není číslo. Předvolby nebyly uloženy.", odpovez(null));
        assertEquals(3, GuiHlavniOkno.pocetPokusu);
    }
}
