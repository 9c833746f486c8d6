/*
 * Tests a measurement whose targets are hit through the on-screen buttons. A run of three attempts
 * records a hit, a wrong target and a timeout, and then ends. Further checks cover the target
 * order of each sequence and the evaluation window's statistics, which count only valid attempts.
 */
package Talravan;

import Enums.EnumSekvence;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static Talravan.Ovladani.*;
import static org.junit.jupiter.api.Assertions.*;

class MereniTest {

    @AfterEach
    void zavrit() throws Exception {
        zavritOkna();
    }

    @Test
    void mereniZapiseZasahSpatnouMetuATimeoutAPoPoslednimPokusuSkonci() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(3, 400);
        pridejSportovce("tst0004", "A00004", "Jan", "Novák");
        sekvence("POSTUPNE");
        OknoProSportovce.dolniMezPripravy = 1000; // a pause long enough to tell whether it holds the event thread
        OknoProSportovce.horniMezPripravy = 1001;
        spustitMereni(okno, "tst0004");
        long zacatek = System.nanoTime();
        // An empty task returns only once the event thread is free. Finishing well under the 1000
        // ms pause shows that the pause does not run there.
        naEdt(() -> null);
        assertTrue(System.nanoTime() - zacatek < 500_000_000L, "the pause held the event thread");
        // Short bounds again, so the following attempts start quickly.
        OknoProSportovce.dolniMezPripravy = 10;
        OknoProSportovce.horniMezPripravy = 30;

        assertEquals(1, cekejNaMetu());
        // Under POSTUPNE the first target is 1, so this press is a hit. The next target is 2, so
        // pressing 3 is a wrong target.
        zasahni(OknoProSportovce.jButtonMeta1);
        assertEquals(2, cekejNaMetu());
        zasahni(OknoProSportovce.jButtonMeta3);
        // No press follows, so the 400 ms timeout ends the third attempt.
        assertEquals(3, cekejNaMetu()); // this one times out
        assertTrue(odpovez(null).startsWith("Měření dokončeno. Celkový čas je "));

        assertEquals(3, GuiHlavniOkno.jTablePokusy.getRowCount());
        assertEquals("1", hodnota(0, 1));
        assertEquals("OK", hodnota(0, 3));
        long reakce = Long.parseLong(hodnota(0, 2));
        // A hit's reaction lies between 0 and the 400 ms timeout.
        assertTrue(reakce >= 0 && reakce < 400, "reaction " + reakce);
        assertEquals("3", hodnota(1, 1));
        assertEquals("Byla sešlápnuta špatná meta", hodnota(1, 3));
        assertEquals("0", hodnota(2, 2));
        assertEquals("Vypršel čas", hodnota(2, 3));
        // no further target after the last attempt, and the operator can save
        assertNull(OknoProSportovce.jButtonMeta4.getIcon());
        assertEquals("0", GuiHlavniOkno.jLabelCilZbyvaHodnota.getText());
        assertTrue(GuiHlavniOkno.jButtonUlozit.isEnabled());
        assertTrue(OknoProSportovce.jButtonStartZavrit.isEnabled());
    }

    @Test
    void sekvencePostupneSudeLicheALicheSudeDavajiMetyVPoradi() throws Exception {
        hlavniOkno(5, 400);
        naEdt(OknoProSportovce::new);
        // Five draws wrap after target 4, so POSTUPNE gives 1, 2, 3, 4, 1. The other two sequences
        // list one parity before the other.
        assertArrayEquals(new int[] {1, 2, 3, 4, 1}, mety(EnumSekvence.POSTUPNE));
        assertArrayEquals(new int[] {2, 4, 1, 3, 2}, mety(EnumSekvence.SUDE_LICHE));
        assertArrayEquals(new int[] {1, 3, 2, 4, 1}, mety(EnumSekvence.LICHE_SUDE));
    }

    private static int[] mety(EnumSekvence sekvence) throws Exception {
        return naEdt(() -> {
            int[] mety = new int[5];
            for (int i = 0; i < mety.length; i++) {
                mety[i] = PomocneMetody.getVygenerovanaMeta(sekvence);
            }
            return mety;
        });
    }

    @Test
    void vyhodnoceniUkazeNejkratsiNejdelsiAPrumerPlatnychPokusu() throws Exception {
        GuiHlavniOkno okno = hlavniOkno(4, 5000);
        naEdt(() -> {
            // Only the two OK rows count: shortest 300, longest 500, average (300 + 500) / 2 =
            // 400. The wrong-target and timeout rows are left out.
            Object[][] pokusy = {{1, 300L, "OK"}, {2, 500L, "OK"}, {3, 100L, "Byla sešlápnuta špatná meta"}, {0, 0L, "Vypršel čas"}};
            for (Object[] pokus : pokusy) {
                PomocneMetody.tabulkaPokusy((int) pokus[0], (long) pokus[1], (String) pokus[2]);
                PomocneMetody.pocetSeslapnuti++;
            }
            ((javax.swing.JMenuItem) prvek(GuiHlavniOkno.class, "jMenuItemVyhodnoceni")).setEnabled(true); // as after a measurement
            return null;
        });
        menu(okno, "Vyhodnocení");
        okno(Vyhodnoceni.class);

        assertEquals("Nejkratší reakce: 300", Vyhodnoceni.jLabelNejkratsiReakce.getText());
        assertEquals("Nejdelší reakce: 500", Vyhodnoceni.jLabelNejdelsiReakce.getText());
        assertEquals("Průměrná reakční doba: 400", Vyhodnoceni.jLabelPrumernaReakcniDoba.getText());
    }
}
