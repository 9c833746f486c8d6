/*
 * Edits the settings of a measurement, which live in static fields of GuiHlavniOkno and
 * OknoProSportovce. The constructor copies their current values into the text fields. Save parses
 * all four numbers and checks them together with the sequence table, and only then writes them
 * back. It also builds the defined sequence through PomocneMetody when the table has rows, adjusts
 * the sequence menu items and refreshes two labels of the main window. Create sequence fills
 * jTableUzivSekvence with one row per attempt through PomocneMetody.tabulkaNastaveni. Any rejected
 * input shows a dialog and leaves the window open and the stored settings unchanged.
 */
package Talravan;

import javax.swing.JOptionPane;

/**
 * Předvolby měření: počet pokusů, timeout, meze přípravné pauzy a nadefinovaná sekvence met
 * s timeouty jednotlivých pokusů. Uložená sekvence zpřístupní volbu "Nadefinovaná sekvence".
 */
public class Predvolby extends javax.swing.JFrame {

    /**
     * Static, so the values are shared by every Predvolby instance and outlive the window.
     */
    public static int[] poleNastaveniMet;
    public static long[] poleNastaveniCasu;

    public Predvolby() {
        initComponents();
        // Values are copied once, when the window opens; changes made elsewhere afterwards do not
        // appear here.
        jTextFieldPocetPokusu.setText(String.valueOf(GuiHlavniOkno.pocetPokusu));
        jTextFieldTimeout.setText(String.valueOf(GuiHlavniOkno.timeout));
        jTextFieldDolniMez.setText(String.valueOf(OknoProSportovce.dolniMezPripravy));
        jTextFieldHorniMez.setText(String.valueOf(OknoProSportovce.horniMezPripravy));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabelPocetPokusu = new javax.swing.JLabel();
        jTextFieldPocetPokusu = new javax.swing.JTextField();
        jLabelTimeout = new javax.swing.JLabel();
        jTextFieldTimeout = new javax.swing.JTextField();
        jLabelDolniMez = new javax.swing.JLabel();
        jTextFieldDolniMez = new javax.swing.JTextField();
        jLabelHorniMez = new javax.swing.JLabel();
        jTextFieldHorniMez = new javax.swing.JTextField();
        jButtonVytvoritSekvenci = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableUzivSekvence = new javax.swing.JTable();
        jButtonUlozit = new javax.swing.JButton();
        jButtonZavrit = new javax.swing.JButton();

        // Closing disposes only this window, and unsaved entries are discarded.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Předvolby");

        jLabelPocetPokusu.setText("Počet pokusů:");
        jLabelTimeout.setText("Timeout (ms):");
        jLabelDolniMez.setText("Dolní mez přípravy (ms):");
        jLabelHorniMez.setText("Horní mez přípravy (ms):");

        jButtonVytvoritSekvenci.setText("Vytvořit sekvenci");
        jButtonVytvoritSekvenci.setToolTipText("Vytvoří tabulku s řádkem pro každý pokus. Vyplňte metu a timeout.");
        jButtonVytvoritSekvenci.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonVytvoritSekvenciActionPerformed(evt);
            }
        });

        // Starts empty. Rows appear only through Create sequence, and an empty table on Save means
        // no defined sequence.
        jTableUzivSekvence.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {},
            new String [] {
                "Pokus", "Meta (1-4)", "Timeout (ms)"
            }
        ));
        jScrollPane1.setViewportView(jTableUzivSekvence);

        jButtonUlozit.setText("Uložit");
        jButtonUlozit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUlozitActionPerformed(evt);
            }
        });

        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the labels and text fields form two columns, the last field starting 150
        // pixels wide. The table spans the full width starting at 380 pixels, and Save and Close
        // are right-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelPocetPokusu)
                            .addComponent(jLabelTimeout)
                            .addComponent(jLabelDolniMez)
                            .addComponent(jLabelHorniMez))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldPocetPokusu)
                            .addComponent(jTextFieldTimeout)
                            .addComponent(jTextFieldDolniMez)
                            .addComponent(jTextFieldHorniMez, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                    .addComponent(jButtonVytvoritSekvenci)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButtonUlozit)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonZavrit)))
                .addContainerGap())
        );
        // Vertically, the four setting rows sit at the top, then an 18-pixel gap and the Create
        // sequence button. Below them comes the table, starting 180 pixels tall and taking any
        // extra height, and then the two buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPocetPokusu)
                    .addComponent(jTextFieldPocetPokusu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelTimeout)
                    .addComponent(jTextFieldTimeout, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelDolniMez)
                    .addComponent(jTextFieldDolniMez, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelHorniMez)
                    .addComponent(jTextFieldHorniMez, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jButtonVytvoritSekvenci)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonUlozit)
                    .addComponent(jButtonZavrit))
                .addContainerGap())
        );

        pack();
    }

    private void jButtonVytvoritSekvenciActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The count is read here only to size the table; only Save stores it. With "5",
            // tabulkaNastaveni runs for attempts 1 to 5; with 0 or a negative count the loop does
            // not run. A non-numeric count fails before the flag is touched.
            int pocetPokusu = Integer.parseInt(jTextFieldPocetPokusu.getText().trim());
            // Tabulka sdílí statické pole data s tabulkou pokusů, proto se začne nová a po
            // naplnění zůstane vymazatTabulku true pro první řádek dalšího měření.
            PomocneMetody.vymazatTabulku = true;
            for (int pokus = 1; pokus <= pocetPokusu; pokus++) {
                PomocneMetody.tabulkaNastaveni(pokus);
            }
            PomocneMetody.vymazatTabulku = true;
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Počet pokusů musí být číslo.");
        }
    }

    private void jButtonUlozitActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableUzivSekvence.isEditing()) { //potvrdí právě psanou hodnotu
            jTableUzivSekvence.getCellEditor().stopCellEditing();
        }
        // Read before parsing; 0 rows means the user defined no sequence.
        int radkySekvence = jTableUzivSekvence.getRowCount();
        // All four parses come before any check or write, so a single non-numeric field leaves
        // every stored setting unchanged.
        try {
            int pocetPokusu = Integer.parseInt(jTextFieldPocetPokusu.getText().trim());
            // The timeout is not part of the range check below.
            long timeout = Long.parseLong(jTextFieldTimeout.getText().trim());
            int dolniMez = Integer.parseInt(jTextFieldDolniMez.getText().trim());
            int horniMez = Integer.parseInt(jTextFieldHorniMez.getText().trim());

            // For example, a lower bound of 500 with an upper bound of 500 is rejected, because
            // the upper bound must be strictly greater; 500 and 2000 pass. A rejection returns
            // with nothing stored and the window still open.
            if (pocetPokusu < 1 || dolniMez < 0 || horniMez <= dolniMez) {
                JOptionPane.showMessageDialog(this, "Počet pokusů musí být alespoň 1, dolní mez přípravy nezáporná a horní mez větší než dolní.");
                return;
            }
            // A table made for an earlier count no longer fits: 3 rows with 5 attempts is
            // rejected, while an empty table is allowed with any count.
            if (radkySekvence > 0 && radkySekvence != pocetPokusu) {
                JOptionPane.showMessageDialog(this, "Sekvence musí mít řádek pro každý pokus. Vytvořte ji znovu.");
                return;
            }
            // The sequence is built only after every check has passed and before the static
            // settings change.
            if (radkySekvence > 0) {
                PomocneMetody.vytvoreniUzivSekvence();
            }

            // These static writes happen only on this path in this class, after every check.
            GuiHlavniOkno.pocetPokusu = pocetPokusu;
            GuiHlavniOkno.timeout = timeout;
            OknoProSportovce.dolniMezPripravy = dolniMez;
            OknoProSportovce.horniMezPripravy = horniMez;
            // True exactly when a sequence table was saved, the same condition that enables the
            // menu item below.
            OknoProSportovce.uzivatelskyTimeout = radkySekvence > 0;
            GuiHlavniOkno.jRadioButtonMenuItemSNadefinovanoUzivatelem.setEnabled(radkySekvence > 0);
            // If the defined-sequence item is disabled while selected, the random item is selected
            // instead, so no disabled choice stays active.
            if (radkySekvence == 0 && GuiHlavniOkno.jRadioButtonMenuItemSNadefinovanoUzivatelem.isSelected()) {
                GuiHlavniOkno.jRadioButtonMenuItemSNahodne.setSelected(true);
            }

            // Stejně jako PomocneMetody.reset() ukáže hlavní okno nový timeout a počet pokusů.
            GuiHlavniOkno.jLabelTimeout.setText(String.valueOf(GuiHlavniOkno.timeout));
            GuiHlavniOkno.jLabelCilZbyvaHodnota.setText(String.valueOf(GuiHlavniOkno.pocetPokusu));

            JOptionPane.showMessageDialog(this, "Předvolby uloženy.");
            // The window closes only after a successful save; on every failure path it stays open.
            dispose();
        } catch (NumberFormatException ex) {
            // When one of the four parses fails, nothing has been stored yet.
            JOptionPane.showMessageDialog(this, "Zadaná hodnota není číslo. Předvolby nebyly uloženy.");
        }
    }

    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonUlozit;
    private javax.swing.JButton jButtonVytvoritSekvenci;
    private javax.swing.JButton jButtonZavrit;
    private javax.swing.JLabel jLabelDolniMez;
    private javax.swing.JLabel jLabelHorniMez;
    private javax.swing.JLabel jLabelPocetPokusu;
    private javax.swing.JLabel jLabelTimeout;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Static and reassigned by each initComponents call, so other classes see the table of the
     * Predvolby window created last.
     */
    public static javax.swing.JTable jTableUzivSekvence;
    private javax.swing.JTextField jTextFieldDolniMez;
    private javax.swing.JTextField jTextFieldHorniMez;
    private javax.swing.JTextField jTextFieldPocetPokusu;
    private javax.swing.JTextField jTextFieldTimeout;
    // End of variables declaration
}
