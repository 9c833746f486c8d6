/*
 * Builds a small results frame with three large labels and a Close button, then fills the labels
 * with the statistics of the last measurement. The constructor must run initComponents before
 * vyhodnoceniCasu, because the labels that call writes are the static fields created there.
 * Because those fields are static, each new frame replaces them. The fill therefore always targets
 * the newest frame, and other code can read the results without a reference to the window.
 */
package Talravan;

/**
 * Vyhodnocení posledního měření: nejkratší, nejdelší a průměrná reakce platných pokusů z tabulky
 * pokusů hlavního okna. Labely plní PomocneMetody.vyhodnoceniCasu().
 */
public class Vyhodnoceni extends javax.swing.JFrame {

    public Vyhodnoceni() {
        initComponents();
        // Runs only after the labels exist. Called earlier, it would find the static fields null
        // or still pointing at a previously opened frame.
        PomocneMetody.vyhodnoceniCasu();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabelNejkratsiReakce = new javax.swing.JLabel();
        jLabelNejdelsiReakce = new javax.swing.JLabel();
        jLabelPrumernaReakcniDoba = new javax.swing.JLabel();
        jButtonZavrit = new javax.swing.JButton();

        // Closing this window disposes only this frame; the main window and the program keep
        // running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Vyhodnocení");

        // Style 0 is Font.PLAIN. The three result labels share the 18-point size, and the button
        // uses 14.
        jLabelNejkratsiReakce.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabelNejkratsiReakce.setText("Nejkratší reakce:");

        jLabelNejdelsiReakce.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabelNejdelsiReakce.setText("Nejdelší reakce:");

        jLabelPrumernaReakcniDoba.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabelPrumernaReakcniDoba.setText("Průměrná reakční doba:");

        jButtonZavrit.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The labels stretch to the window width. The first label's preferred width of 360 sets
        // the frame's width after pack, and the button aligns to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelNejkratsiReakce, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(jLabelNejdelsiReakce, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabelPrumernaReakcniDoba, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonZavrit, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // The labels stack top to bottom with the platform's related spacing, and an 18-pixel gap
        // separates them from the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelNejkratsiReakce)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelNejdelsiReakce)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelPrumernaReakcniDoba)
                .addGap(18, 18, 18)
                .addComponent(jButtonZavrit)
                .addContainerGap())
        );

        // Sizes the frame to the layout's preferred sizes; no explicit size is set anywhere else
        // here.
        pack();
    }

    /**
     * Has the same effect as the window's close box: the frame is disposed, not just hidden.
     */
    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonZavrit;
    /**
     * Public and static so the evaluation code can write the texts directly. The label objects are
     * replaced on every construction.
     */
    public static javax.swing.JLabel jLabelNejdelsiReakce;
    public static javax.swing.JLabel jLabelNejkratsiReakce;
    public static javax.swing.JLabel jLabelPrumernaReakcniDoba;
    // End of variables declaration
}
