/*
 * Shows one athlete's saved results in a read-only window. The constructor puts the NetID, the
 * name and the passed best time into two labels. It then loads every Vysledky row for that NetID
 * into the table through the connection opened by the field initialiser, and closes that
 * connection once the rows are in. The best time is only displayed as the string it was given;
 * nothing here computes it.
 */
package Obnetor;

import Databaze.PripojeniDB;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Výsledky jednoho sportovce: nejlepší čas ze Sportovec.Vysledek a jeho řádky tabulky Vysledky.
 */
public class ObnetorVysledky extends javax.swing.JFrame {

    /**
     * Opened while the field is initialised, before the constructor body runs, which is why the
     * constructor declares SQLException; if opening fails, no window is created.
     */
    Connection conn = DriverManager.getConnection(PripojeniDB.cestaDB);

    public ObnetorVysledky(int id, String netID, String jmeno, String prijmeni, String vysledek) throws SQLException {
        initComponents();
        jLabelSportovec.setText("Sportovec: " + netID + " (" + jmeno + " " + prijmeni + ")");
        jLabelNejlepsiCas.setText("Nejlepší čas: " + vysledek);
        // Must run before the connection is closed below, because nactiVysledky queries through
        // conn; afterwards the window only shows data already copied into the table model.
        nactiVysledky(netID);
        conn.close(); //výsledky jsou načtené, připojení už okno nepotřebuje
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabelSportovec = new javax.swing.JLabel();
        jLabelNejlepsiCas = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        dataTable = new javax.swing.JTable();
        jButtonZavrit = new javax.swing.JButton();

        // Closing the window disposes only this frame and leaves the rest of the application
        // running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Výsledky sportovce");

        jLabelSportovec.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabelNejlepsiCas.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N

        // A disabled table accepts no editing or selection, so the rows stay exactly as loaded.
        dataTable.setEnabled(false);
        jScrollPane1.setViewportView(dataTable);

        jButtonZavrit.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelSportovec, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabelNejlepsiCas, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .addComponent(jButtonZavrit, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelSportovec)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelNejlepsiCas)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonZavrit)
                .addContainerGap())
        );

        pack();
    }

    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void nactiVysledky(String netID) throws SQLException {
        // NetID is bound as a parameter, so its text is sent as a value and never becomes part of
        // the SQL; rows come in the database's ordering of Datum.
        PreparedStatement st = conn.prepareStatement("SELECT Datum, Cil, Vysledek FROM Vysledky WHERE NetID = ? ORDER BY Datum");
        st.setString(1, netID);
        ResultSet rs = st.executeQuery();

        //nazvy sloupcu
        String[] sloupce = {"Datum", "Počet pokusů", "Celkový čas"};
        // Starts with zero rows; the three headers line up with the Datum, Cil and Vysledek values
        // that each row adds in the same order. When no row matches, only the headers show.
        DefaultTableModel model = new DefaultTableModel(sloupce, 0);
        dataTable.setModel(model);
        while (rs.next()) {
            Vector<Object> sloupec = new Vector<>();
            sloupec.add(rs.getString("Datum"));
            // getInt gives 0 when Cil is SQL NULL, so such a row shows 0 attempts.
            sloupec.add(rs.getInt("Cil"));
            sloupec.add(rs.getString("Vysledek"));
            model.addRow(sloupec);
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JTable dataTable;
    private javax.swing.JButton jButtonZavrit;
    private javax.swing.JLabel jLabelNejlepsiCas;
    private javax.swing.JLabel jLabelSportovec;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration
}
