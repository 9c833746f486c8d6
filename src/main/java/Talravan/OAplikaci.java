/*
 * Shows a fixed description of the application with a Close button; nothing here reads or changes
 * any application state.
 */
package Talravan;

/**
 * Okno s informací o aplikaci.
 */
public class OAplikaci extends javax.swing.JFrame {

    public OAplikaci() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabelNazev = new javax.swing.JLabel();
        jLabelPopis = new javax.swing.JLabel();
        jButtonZavrit = new javax.swing.JButton();

        // Only this window closes; the rest of the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | O aplikaci");
        // Not resizable, so the fixed 400 by 100 box for the description below stays as laid out.
        setResizable(false);

        jLabelNazev.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabelNazev.setText("Měření reakční doby sportovce");

        jLabelPopis.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The <html> wrapper makes the label wrap its text to the label's width; plain text would
        // stay on one line.
        jLabelPopis.setText("<html>Aplikace měří reakční dobu sportovce. Po náhodné pauze se zobrazí jedna ze čtyř met "
                + "a sportovec ji zasáhne na obrazovce nebo sešlápnutím mety na zařízení připojeném přes sériovou linku. "
                + "Časy pokusů se ukládají do CSV souboru ve složce vysledky a do databáze sportovců.</html>");

        jButtonZavrit.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The Close button is aligned to the right edge, under the description.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelNazev)
                    .addComponent(jLabelPopis, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonZavrit, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelNazev)
                .addGap(18, 18, 18)
                .addComponent(jLabelPopis, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButtonZavrit)
                .addContainerGap())
        );

        // pack sizes the frame from these fixed sizes and from the title's preferred size.
        pack();
    }

    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonZavrit;
    private javax.swing.JLabel jLabelNazev;
    private javax.swing.JLabel jLabelPopis;
    // End of variables declaration
}
