/*
 * Shows a window that compares the reaction-time results of two athletes side by side. The athlete
 * IDs come from the database table Sportovec and fill both athlete combo boxes. Choosing an
 * athlete lists that athlete's result files under ./vysledky/<athlete>. Pressing the load button
 * reads both chosen files into the two tables and computes min, max and mean over valid attempts
 * into vysledkyS1 and vysledkyS2. The two sets are then compared, and per-meta averages and the
 * total time are written into each text area. Every text insert goes at offset 1, so the last
 * insert appears at the top of the area.
 */
package Talravan;

import Databaze.PripojeniDB;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class PorovnaniVysledku extends javax.swing.JFrame {

    /**
     * Creates new form PorovnaniVysledku
     */
    public PorovnaniVysledku() {
        // Must run first, because it creates every component that the following lines and the
        // listeners touch; calling anything below before it would hit null fields.
        initComponents();
        jButtonNacist.requestFocusInWindow();
        // The listeners are already registered by initComponents, so adding the first athlete to
        // an empty combo box selects it and fires that box's action listener, which lists the
        // athlete's files right away.
        nacteniSportovcu();
        // The same static width is passed to rozmerTabulkyPorovnani again after every load, so
        // both tables are sized the same each time.
        sirka = 461;
        PomocneMetody.rozmerTabulkyPorovnani(jTableVysledkySportovce1, sirka);
        PomocneMetody.rozmerTabulkyPorovnani(jTableVysledkySportovce2, sirka);
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanelSportovec1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jComboBoxSportovec1 = new javax.swing.JComboBox<>();
        jComboBoxTalravanSportovce1 = new javax.swing.JComboBox<>();
        jScrollPaneVysledkySportovce1 = new javax.swing.JScrollPane();
        jTableVysledkySportovce1 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTextAreaSportovec1 = new javax.swing.JTextArea();
        jPanelSportovec2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jComboBoxSportovec2 = new javax.swing.JComboBox<>();
        jComboBoxTalravanSportovce2 = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableVysledkySportovce2 = new javax.swing.JTable();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTextAreaSportovec2 = new javax.swing.JTextArea();
        jButtonZavrit = new javax.swing.JButton();
        jButtonNacist = new javax.swing.JButton();
        jLabelStavS1 = new javax.swing.JLabel();
        jLabelStavS2 = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE releases only this window; the JVM keeps running if other windows are
        // open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Porovnání výsledků");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Porovnání sportovce 1");

        jComboBoxSportovec1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxSportovec1ActionPerformed(evt);
            }
        });

        jComboBoxTalravanSportovce1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxTalravanSportovce1ActionPerformed(evt);
            }
        });

        jScrollPaneVysledkySportovce1.setToolTipText("Výsledky nelze upravovat.");
        jScrollPaneVysledkySportovce1.setMinimumSize(new java.awt.Dimension(23, 200));
        jScrollPaneVysledkySportovce1.setPreferredSize(new java.awt.Dimension(452, 200));

        // The placeholder model has four empty rows and no columns, so the table shows nothing
        // until a result file is loaded into it.
        jTableVysledkySportovce1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jTableVysledkySportovce1.setToolTipText("Výsledky nelze upravovat.");
        // Disabling the table blocks selection and editing, which matches the tooltip saying
        // results cannot be changed.
        jTableVysledkySportovce1.setEnabled(false);
        jTableVysledkySportovce1.setMaximumSize(new java.awt.Dimension(0, 9999));
        jTableVysledkySportovce1.setMinimumSize(new java.awt.Dimension(0, 200));
        jScrollPaneVysledkySportovce1.setViewportView(jTableVysledkySportovce1);

        jScrollPane3.setMinimumSize(new java.awt.Dimension(23, 200));
        jScrollPane3.setPreferredSize(new java.awt.Dimension(106, 200));

        jTextAreaSportovec1.setEditable(false);
        jTextAreaSportovec1.setColumns(20);
        jTextAreaSportovec1.setRows(5);
        jTextAreaSportovec1.setToolTipText("Text nelze upravovat.");
        jTextAreaSportovec1.setMinimumSize(new java.awt.Dimension(4, 200));
        jTextAreaSportovec1.setPreferredSize(new java.awt.Dimension(104, 180));
        jScrollPane3.setViewportView(jTextAreaSportovec1);

        // Panel 1 stacks the heading, athlete box, file box, results table and a fixed
        // 270-pixel-high text area from top to bottom.
        javax.swing.GroupLayout jPanelSportovec1Layout = new javax.swing.GroupLayout(jPanelSportovec1);
        jPanelSportovec1.setLayout(jPanelSportovec1Layout);
        jPanelSportovec1Layout.setHorizontalGroup(
            jPanelSportovec1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE)
            .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jScrollPaneVysledkySportovce1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(jPanelSportovec1Layout.createSequentialGroup()
                .addGroup(jPanelSportovec1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jComboBoxSportovec1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBoxTalravanSportovce1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        jPanelSportovec1Layout.setVerticalGroup(
            jPanelSportovec1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSportovec1Layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jComboBoxSportovec1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBoxTalravanSportovce1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneVysledkySportovce1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 270, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Porovnání sportovce 2");

        jComboBoxSportovec2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxSportovec2ActionPerformed(evt);
            }
        });

        jComboBoxTalravanSportovce2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxTalravanSportovce2ActionPerformed(evt);
            }
        });

        jScrollPane1.setToolTipText("Výsledky nelze upravovat.");
        jScrollPane1.setMinimumSize(new java.awt.Dimension(23, 200));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(452, 200));

        jTableVysledkySportovce2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jTableVysledkySportovce2.setToolTipText("Výsledky nelze upravovat.");
        jTableVysledkySportovce2.setEnabled(false);
        jTableVysledkySportovce2.setMaximumSize(new java.awt.Dimension(0, 9999));
        jTableVysledkySportovce2.setMinimumSize(new java.awt.Dimension(0, 200));
        jScrollPane1.setViewportView(jTableVysledkySportovce2);

        jScrollPane4.setMinimumSize(new java.awt.Dimension(23, 200));
        jScrollPane4.setPreferredSize(new java.awt.Dimension(106, 200));

        jTextAreaSportovec2.setEditable(false);
        jTextAreaSportovec2.setColumns(20);
        jTextAreaSportovec2.setRows(5);
        jTextAreaSportovec2.setToolTipText("Text nelze upravovat.");
        jTextAreaSportovec2.setMinimumSize(new java.awt.Dimension(4, 200));
        jTextAreaSportovec2.setPreferredSize(new java.awt.Dimension(104, 180));
        jScrollPane4.setViewportView(jTextAreaSportovec2);

        javax.swing.GroupLayout jPanelSportovec2Layout = new javax.swing.GroupLayout(jPanelSportovec2);
        jPanelSportovec2.setLayout(jPanelSportovec2Layout);
        // Panel 2 lists its components in a different order in the horizontal group, but its
        // vertical sequence matches panel 1, so both sides line up.
        jPanelSportovec2Layout.setHorizontalGroup(
            jPanelSportovec2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE)
            .addGroup(jPanelSportovec2Layout.createSequentialGroup()
                .addGroup(jPanelSportovec2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jComboBoxSportovec2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBoxTalravanSportovce2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
            .addComponent(jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanelSportovec2Layout.setVerticalGroup(
            jPanelSportovec2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSportovec2Layout.createSequentialGroup()
                .addComponent(jLabel2)
                .addGap(18, 18, 18)
                .addComponent(jComboBoxSportovec2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBoxTalravanSportovce2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 270, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jButtonZavrit.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });

        jButtonNacist.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jButtonNacist.setText("Načíst výsledky");
        jButtonNacist.setToolTipText("Pro načtení se může použít i mezerník na klávesnici.");
        jButtonNacist.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNacistActionPerformed(evt);
            }
        });

        jLabelStavS1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N

        jLabelStavS2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N

        // The content pane puts the two panels side by side, with a status label under each and
        // both buttons under the right panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabelStavS1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanelSportovec1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabelStavS2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonNacist)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonZavrit))
                    .addComponent(jPanelSportovec2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanelSportovec2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelSportovec1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelStavS2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonZavrit)
                        .addComponent(jButtonNacist)
                        .addComponent(jLabelStavS1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(18, 18, 18))
        );

        // pack sizes the window from the preferred sizes above, and setResizable(false) keeps that
        // size fixed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonZavritActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButtonZavritActionPerformed

    private void jComboBoxSportovec1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxSportovec1ActionPerformed
        // Only the icon is cleared here; the status text is reset when results are loaded, or
        // replaced by nacteniSouboru when the athlete has no results directory.
        jLabelStavS1.setIcon(null);
        try {
            // Refills this side's file box from the athlete's directory, so the file box always
            // belongs to the athlete shown above it.
            nacteniSouboru(jComboBoxTalravanSportovce1, jComboBoxSportovec1.getSelectedItem().toString(), jLabelStavS1);
            jButtonNacist.requestFocusInWindow();
        } catch (IOException ex) {
            // Any IOException other than a missing directory is only logged, and the file box may
            // stay partly filled.
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jComboBoxSportovec1ActionPerformed

    private void jComboBoxSportovec2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxSportovec2ActionPerformed
        jLabelStavS2.setIcon(null);
        try {
            nacteniSouboru(jComboBoxTalravanSportovce2, jComboBoxSportovec2.getSelectedItem().toString(), jLabelStavS2);
            jButtonNacist.requestFocusInWindow();
        } catch (IOException ex) {
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jComboBoxSportovec2ActionPerformed

    private void jButtonNacistActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonNacistActionPerformed
        try {
            // Clearing the texts removes an earlier "no results" message before new results are
            // evaluated.
            jLabelStavS1.setText("");
            jLabelStavS2.setText("");
            // The results are inserted at offset 1, after the first character, so the areas
            // start with one.
            jTextAreaSportovec1.setText("\n");
            jTextAreaSportovec2.setText("\n");
            // The path is vysledky, then the selected athlete directory, then the selected file
            // name, with "/" separators as in nacteniSouboru. It has to name the same file that
            // nacteniSouboru listed.
            celkovyCasSportovce1 = nacteniTalravanSportovce(jTableVysledkySportovce1, "./vysledky/" + jComboBoxSportovec1.getSelectedItem().toString() + "/" + jComboBoxTalravanSportovce1.getSelectedItem().toString());
            celkovyCasSportovce2 = nacteniTalravanSportovce(jTableVysledkySportovce2, "./vysledky/" + jComboBoxSportovec2.getSelectedItem().toString() + "/" + jComboBoxTalravanSportovce2.getSelectedItem().toString());
            // Must run after both nacteniTalravanSportovce calls, because it reads the attempt rows
            // and fills vysledkyS1/vysledkyS2, which porovnaniVysledku compares below.
            vyhodnotitSportovce(jTableVysledkySportovce1, jTextAreaSportovec1, jLabelStavS1, vysledkyS1);
            vyhodnotitSportovce(jTableVysledkySportovce2, jTextAreaSportovec2, jLabelStavS2, vysledkyS2);
            // Focus goes back to the load button so that the space bar, as its tooltip says, can
            // trigger the next load.
            jButtonNacist.requestFocusInWindow();
            PomocneMetody.rozmerTabulkyPorovnani(jTableVysledkySportovce1, sirka);
            PomocneMetody.rozmerTabulkyPorovnani(jTableVysledkySportovce2, sirka);
            // Each side is compared from its own point of view: the first argument is this athlete
            // and the second is the rival.
            porovnaniVysledku(vysledkyS1, vysledkyS2, jTextAreaSportovec1);
            porovnaniVysledku(vysledkyS2, vysledkyS1, jTextAreaSportovec2);
            // Because every insert lands at offset 1, the call order is reversed on screen. The
            // final text reads top-down as: total time, meta 1 to 4 averages, min/max/average
            // comparison, then longest, shortest and average reaction.
            vyhodnoceniJednotlivychMet(jTableVysledkySportovce1, jTextAreaSportovec1);
            vyhodnoceniJednotlivychMet(jTableVysledkySportovce2, jTextAreaSportovec2);
            // Runs last so that the total time ends up at the top of each text area.
            celkovyCasTalravan(jTextAreaSportovec1, celkovyCasSportovce1);
            celkovyCasTalravan(jTextAreaSportovec2, celkovyCasSportovce2);
        } catch (NullPointerException ex) {
            // Any NullPointerException in the steps above ends the load with this dialog; steps
            // that already ran keep their output. One example is an empty file box after an
            // athlete without results.
            JOptionPane.showMessageDialog(this, "Chybné zadání.");
        }
    }//GEN-LAST:event_jButtonNacistActionPerformed

    private void jComboBoxTalravanSportovce1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxTalravanSportovce1ActionPerformed
        jButtonNacist.requestFocusInWindow();
    }//GEN-LAST:event_jComboBoxTalravanSportovce1ActionPerformed

    private void jComboBoxTalravanSportovce2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxTalravanSportovce2ActionPerformed
        jButtonNacist.requestFocusInWindow();
    }//GEN-LAST:event_jComboBoxTalravanSportovce2ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Nimbus is applied only if installed; otherwise the default look and feel stays, and
            // setup failures are just logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The window is built on the Swing event thread through invokeLater, as Swing
            // components require.
            public void run() {
                new PorovnaniVysledku().setVisible(true);
            }
        });
    }
    
    //načte sportovce z databáze do comboboxu
    void nacteniSportovcu() {
        // All four boxes are emptied first, so calling this again does not duplicate athletes or
        // leave stale file names.
        jComboBoxSportovec1.removeAllItems();
        jComboBoxSportovec2.removeAllItems();
        jComboBoxTalravanSportovce1.removeAllItems();
        jComboBoxTalravanSportovce2.removeAllItems();
        try{
            // The connection string comes from PripojeniDB.cestaDB; each row of the query gives
            // one athlete ID.
            Connection conn = DriverManager.getConnection(PripojeniDB.cestaDB);
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery("SELECT NetID FROM Sportovec");
            
            while (rs.next()) {
                String text;
                // Wrapping the value in a Vector makes String.valueOf return it in brackets. For
                // example, "abc1234" becomes "[abc1234]", and substring(1, 8) returns "abc1234".
                Vector<Object> sloupec = new Vector<Object>();
                sloupec.add(rs.getString("NetID"));
                // The substring keeps at most seven characters after the bracket. A six-character
                // ID keeps the closing bracket, and a shorter one throws
                // StringIndexOutOfBoundsException, which the SQLException catch does not handle.
                text = String.valueOf(sloupec).substring(1, 8);
                // Both sides get the same list, so either panel can select any athlete, including
                // the same one twice.
                jComboBoxSportovec1.addItem(text);
                jComboBoxSportovec2.addItem(text);
            }
            conn.close();
        } catch (SQLException ex) {
            Logger.getLogger(PorovnaniVysledku.class.getName()).log(Level.SEVERE, null, ex);
        }
        jButtonNacist.requestFocusInWindow();
    }
    
    //načte měření sportovce ze zadané cesty do tabulky
    String nacteniTalravanSportovce(JTable tabulka2, String cesta) {
        // Both static assignments happen before otevritVysledky, so any code reading them during
        // that call sees the table passed here, not the one from the previous call.
        PomocneMetody.vymazatTabulku = true;
        tabulka = tabulka2;
        // The returned string is the total measurement time. The caller stores it per athlete for
        // celkovyCasTalravan.
        String celkovyCasTalravanZeSouboru = PomocneMetody.otevritVysledky(cesta);
        jButtonNacist.requestFocusInWindow();
        return celkovyCasTalravanZeSouboru;
        
    }
    
    //načte názvy souborů v adresáři sportovce
    void nacteniSouboru(JComboBox comboBoxTalravan, String sportovec, JLabel stav) throws IOException {
        try{
        comboBoxTalravan.removeAllItems();
        // Files.walk also descends into subdirectories; only regular files are added, so the
        // athlete directory itself and any folders are skipped.
        try (Stream<Path> soubory = Files.walk(Paths.get("./vysledky/" + sportovec))) {
        soubory.forEach(filePath -> {
            if (Files.isRegularFile(filePath)) {
                // The items are Path file names, not Strings; the load handler turns them into
                // text with toString when it builds the file path.
                comboBoxTalravan.addItem(filePath.getFileName());
            }
        });
        }
        } catch (NoSuchFileException ex) {
           // A missing athlete directory leaves the file box empty; a later load then gets a null
           // selection and shows the "Chybné zadání." dialog.
           stav.setText("Sportovec nemá žádné výsledky.");
        }
        jButtonNacist.requestFocusInWindow();
    }
    
    //vypíše naměřené výsledky sportovce
    void vyhodnotitSportovce(JTable tabulkaVysledku, JTextArea areaProVypis, JLabel stav, float[] vysledkyS) {
        // Column 0 of the last row must hold an Integer equal to the number of attempt rows. For
        // example, rows numbered 1 to 10 give 10, and rows 0 to 9 are read.
        int pocetPokusu = (int)tabulkaVysledku.getValueAt(tabulkaVysledku.getRowCount()-1, 0);
        long[] poleCasu = new long[pocetPokusu];
        String[] poleVypisu = new String[pocetPokusu];
         boolean[]  polePlatnosti = new boolean[pocetPokusu];
        overeniPlatnostiPokusu = true;
        
        //cyklus pro vyplnění pole jednotlivými časy
        for (int i = 0; i < poleCasu.length; i++) {
            // Column 2 must hold a Long time and column 3 a String message; other types throw
            // ClassCastException.
            poleCasu[i] = (long)tabulkaVysledku.getValueAt(i, 2);
            poleVypisu[i] = (String)tabulkaVysledku.getValueAt(i, 3);
            //výpočet a nastavení platnosti měření - při nápovědě není brán v potaz
            if (poleVypisu[i].compareTo("Vypršel čas") == 0 | poleVypisu[i].compareTo("Byla sešlápnuta špatná meta") == 0) {
                polePlatnosti[i] = false;
                overeniPlatnostiPokusu = false;
            } else {
                polePlatnosti[i] = true;
            }
        }
        
        //hledá minimální čas
        float min = 0;
        // The first loop seeds min with the last valid time and the second lowers it. For example,
        // valid 300 and 280 with an invalid 250 give 280; the invalid 250 is ignored. With no
        // valid attempt, min stays 0.
        for (int i = 0; i < poleCasu.length; i++) {
            if (polePlatnosti[i]) {
                min = poleCasu[i];
            }
        }
        for (int i = 0; i < poleCasu.length; i++) {
            if (polePlatnosti[i] && poleCasu[i] < min) {
                min = poleCasu[i];
            }
        }   
        
        //hledá maximální čas
        float max = 0;
        // Same two-pass scheme as for min: seed with the last valid time, then raise it. For 300,
        // 250 (invalid) and 280 this gives 300.
        for (int i = 0; i < poleCasu.length; i++) {
            if (polePlatnosti[i]) {
                max = poleCasu[i];
            }
        }
        for (int i = 0; i < poleCasu.length; i++) {
            if (polePlatnosti[i] && poleCasu[i] > max) {
                max = poleCasu[i];
            }
        }  
        
        //cyklus pro zpřeměrování času, jež nejsou špatně
        float prumerCelkem = 0;
        int deleno = 0;
        // Only valid attempts are summed and counted. For example, 300 and 280 give a sum of 580
        // and deleno 2.
        for (int i = 0; i < poleCasu.length; i++) {
            if (polePlatnosti[i]) {
                prumerCelkem += poleCasu[i];
                deleno++;
            }
        }
        //výpočet celkového průměru a vypsání
        prumerCelkem /= deleno;
        
        // The array is the caller's field, vysledkyS1 or vysledkyS2, so these writes are what
        // porovnaniVysledku later reads.
        vysledkyS[0] = min;
        vysledkyS[1] = max;
        vysledkyS[2] = prumerCelkem;

        // Inserted in reverse of the on-screen order: the average is inserted first and ends
        // lowest, and the longest reaction is inserted last. Its leading newline leaves a blank
        // line above it.
        areaProVypis.insert("Průměrná reakční doba: "  + String.valueOf(prumerCelkem) + "\n", 1);
        areaProVypis.insert("Nejkratší reakce: " + String.valueOf(min) + "\n", 1);
        areaProVypis.insert("\nNejdelší reakce: " + String.valueOf(max) + "\n", 1);
        // The flag is set back to true at the start of this method, so it marks only this
        // athlete's own invalid attempts.
        if (overeniPlatnostiPokusu) {
            stav.setText("Měření v pořádku\n");
            // The icons are loaded from a path relative to the working directory; a missing image
            // file gives an empty icon, not an exception.
            stav.setIcon(new ImageIcon("./data/obr/fajfka.png"));
        } else {
            stav.setText("Neplatné měření\n");
            stav.setIcon(new ImageIcon("./data/obr/krizek.png"));
        }
    }
    
    //porovná 2 pole s časy a naplní areu textem podle porovnání
    void porovnaniVysledku(float[] ja, float[] druhy, JTextArea areaProVypis) {
        float pom;
        // A larger time is worse, and the difference is always taken as larger minus smaller. For
        // example, this athlete averaging 290 against 310 prints "lepší o: 20.0 ms".
        if (ja[2] > druhy[2]) { // je zde větší čas než v párovém obnetor
            pom = ja[2] - druhy[2];
            areaProVypis.insert("Průměrný čas je horší o: " + pom + "\n", 1);
        } else if (ja[2] < druhy[2]) { // je zde menší čas než v párovém obnetor
            pom = druhy[2] - ja[2];
            areaProVypis.insert("Průměrný čas je lepší o: " + pom + " ms\n", 1);
        } else { // jsou stejné (nepravděpodobné)
            areaProVypis.insert("Průměrný čas je stejný." + "\n", 1);
        }
        
        // Maximum is inserted after the average, so it appears above it; the minimum, inserted
        // next, ends on top with a leading blank line.
        if (ja[1] > druhy[1]) { // je zde větší čas než v párovém obnetor
            pom = ja[1] - druhy[1];
            areaProVypis.insert("Maximální čas je horší o: " + pom + "\n", 1);
        } else if (ja[1] < druhy[1]) { // je zde menší čas než v párovém obnetor
            pom = druhy[1] - ja[1];
            areaProVypis.insert("Maximální čas je lepší o: " + pom + " ms\n", 1);
        } else { // jsou stejné (nepravděpodobné)
            areaProVypis.insert("Maximální čas je stejný." + "\n", 1);
        }
        
        if (ja[0] > druhy[0]) { // je zde větší čas než v párovém obnetor
            pom = ja[0] - druhy[0];
            areaProVypis.insert("\nMinimální čas je horší o: " + pom + "\n", 1);
        } else if (ja[0] < druhy[0]) { // je zde menší čas než v párovém obnetor
            pom = druhy[0] - ja[0];
            areaProVypis.insert("\nMinimální čas je lepší o: " + pom + " ms\n", 1);
        } else { // jsou stejné (nepravděpodobné)
            areaProVypis.insert("\nMinimální čas je stejný." + "\n", 1);
        }
    }
    
    //vyhodnocení jednotlivých met
    public void vyhodnoceniJednotlivychMet(JTable tabulkaVysledku, JTextArea areaVypis) {
        // Reads the same table layout as vyhodnotitSportovce, and column 1 must also hold an
        // Integer meta number.
        int pocetPokusu = (int)tabulkaVysledku.getValueAt(tabulkaVysledku.getRowCount()-1, 0);
        long[] poleCasu = new long[pocetPokusu];
        int[] poleMet = new int[pocetPokusu];
        String[] poleVypisu = new String[pocetPokusu];
        boolean[]  polePlatnosti = new boolean[pocetPokusu];
        
        float prumerMety1 = 0;
        float prumerMety2 = 0;
        float prumerMety3 = 0;
        float prumerMety4 = 0;
        int delenoMety1 = 0;
        int delenoMety2 = 0;
        int delenoMety3 = 0;
        int delenoMety4 = 0;
        
        //cyklus pro vyplnění pole jednotlivými časy
        for (int i = 0; i < pocetPokusu; i++) {
            poleMet[i] = (int)tabulkaVysledku.getValueAt(i, 1);
            poleCasu[i] = (long)tabulkaVysledku.getValueAt(i, 2);
            poleVypisu[i] = (String)tabulkaVysledku.getValueAt(i, 3);

            //nastavení platnosti měření - při nápovědě není brán v potaz
            if (poleVypisu[i].compareTo("Vypršel čas") == 0 | poleVypisu[i].compareTo("Byla sešlápnuta špatná meta") == 0) {
                polePlatnosti[i] = false;
            } else {
                polePlatnosti[i] = true;
            }
            //jednotlivé přeměrování každé mety
            if (poleMet[i] == 1 && polePlatnosti[i]) {
                prumerMety1 += poleCasu[i];
                delenoMety1++;
            } else if (poleMet[i] == 2 && polePlatnosti[i]) {
                prumerMety2 += poleCasu[i];
                delenoMety2++;
            } else if (poleMet[i] == 3 && polePlatnosti[i]) {
                prumerMety3 += poleCasu[i];
                delenoMety3++;
            } else if (poleMet[i] == 4 && polePlatnosti[i]) {
                prumerMety4 += poleCasu[i];
                delenoMety4++;
            }
        }
        //výpočet průměrů
        if (delenoMety4 != 0) {
            prumerMety4 /= delenoMety4;
            areaVypis.insert("Průměrná reakční doba pro metu 4: " + String.valueOf(prumerMety4) + "\n", 1);
        }
        if (delenoMety3 != 0) {
            prumerMety3 /= delenoMety3;
            areaVypis.insert("Průměrná reakční doba pro metu 3: " + String.valueOf(prumerMety3) + "\n", 1);
        }
        if (delenoMety2 != 0) {
            prumerMety2 /= delenoMety2;
            areaVypis.insert("Průměrná reakční doba pro metu 2: " + String.valueOf(prumerMety2) + "\n", 1);
        }
        if (delenoMety1 != 0) {
            prumerMety1 /= delenoMety1;
            areaVypis.insert("Průměrná reakční doba pro metu 1: " + String.valueOf(prumerMety1) + "\n", 1);
        }
    }
    
    //vypíše celkový čas měření sportovce
    public void celkovyCasTalravan(JTextArea areaVypis, String sportovec) {
        // The stored string is printed unchanged, and the trailing blank line separates it from
        // the per-meta averages below.
        areaVypis.insert("Celkový čas měření: " + sportovec + "\n\n", 1);
    }
    
    /**
     * Public static, so it holds the table last passed to nacteniTalravanSportovce and is
     * reachable from other classes.
     */
    public static JTable tabulka;
    
    // platnost pokusů pro měření - slouží pro označení neplatnosti
    static boolean overeniPlatnostiPokusu = true;
    
    // šířka tabulek s výsledky
    public static int sirka;
    
    //vysledky[0] = min, vysledky[1] = max, vysledky[2] = prumer
    private float[] vysledkyS1 = new float[3];
    /**
     * Zeros until the first load; vyhodnotitSportovce fills the arrays and porovnaniVysledku
     * compares them against each other.
     */
    private float[] vysledkyS2 = new float[3];
    
    //celkový čas měření
    public String celkovyCasSportovce1 = "";
    /**
     * Filled from otevritVysledky on each load and printed by celkovyCasTalravan; empty until the
     * first load.
     */
    public String celkovyCasSportovce2 = "";
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonNacist;
    private javax.swing.JButton jButtonZavrit;
    /**
     * Raw combo boxes: the athlete boxes hold Strings, while the file boxes hold Path file names.
     */
    private javax.swing.JComboBox jComboBoxTalravanSportovce1;
    private javax.swing.JComboBox jComboBoxTalravanSportovce2;
    private javax.swing.JComboBox jComboBoxSportovec1;
    private javax.swing.JComboBox jComboBoxSportovec2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabelStavS1;
    private javax.swing.JLabel jLabelStavS2;
    private javax.swing.JPanel jPanelSportovec1;
    private javax.swing.JPanel jPanelSportovec2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPaneVysledkySportovce1;
    /**
     * Static, so these table references are shared by every instance; building another window
     * reassigns them for all instances.
     */
    public static javax.swing.JTable jTableVysledkySportovce1;
    public static javax.swing.JTable jTableVysledkySportovce2;
    private javax.swing.JTextArea jTextAreaSportovec1;
    private javax.swing.JTextArea jTextAreaSportovec2;
    // End of variables declaration//GEN-END:variables
}
