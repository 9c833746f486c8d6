/*
 * A Swing window that lists the athletes stored in the Sportovec table, lets the user narrow the
 * list by NetID, pick one row, and then open the add, edit or results forms for it or delete it.
 * One JDBC connection is opened when the frame is built, shared by every query in the class, and
 * closed in dispose. Each load (nactiSportovce or the search) installs a fresh 14-column model and
 * clears the selection. A row click copies that row's cells into the selected-athlete fields,
 * which the edit, results and delete handlers read. Column widths are reapplied after the
 * constructor's load, after a refresh and on every window resize.
 */
package Obnetor;

import Databaze.PripojeniDB;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class Obnetor_2 extends JFrame {

    /**
     * Field initializers run before the constructor body, so the connection exists before
     * initComponents and the first load. If the database cannot be reached, the SQLException
     * escapes the constructor and no window is created. The connection is closed only in dispose.
     */
    Connection conn = DriverManager.getConnection(PripojeniDB.cestaDB);
    
    /**
     * -1 means no row is selected: none has been clicked yet, or the table was loaded anew. The
     * edit, results and delete handlers check for it before using the selected-athlete fields below.
     */
    int tableIndex = -1;
    
    /**
     * Creates new form Obnetor_2
     * @throws java.sql.SQLException
     */
    public Obnetor_2() throws SQLException {
        // Must come first: nactiSportovce writes to dataTable and jLabelVybranySportovec, which
        // are still null until initComponents creates them.
        initComponents();
        
        // Replaces the 4-column designer model with the 14-column data model. rozmerTabulky must
        // follow it, because it sets widths on columns 0 to 13, which the placeholder model does
        // not have.
        nactiSportovce();
        rozmerTabulky();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        dataTable = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        jButtonPridat = new javax.swing.JButton();
        jButtonUpravit = new javax.swing.JButton();
        jButtonSmazat = new javax.swing.JButton();
        jButtonVysledky = new javax.swing.JButton();
        jButtonAktualizovat = new javax.swing.JButton();
        jButtonZavrit = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jTextFieldHledanySportovec = new javax.swing.JTextField();
        jButtonHledatSportovce = new javax.swing.JButton();
        jLabelVybranySportovec = new javax.swing.JLabel();

        // Closing the window therefore calls dispose, which is overridden below to close the
        // database connection as well.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Obnetor");
        setMinimumSize(new java.awt.Dimension(1280, 300));
        setPreferredSize(new java.awt.Dimension(1280, 379));
        setSize(new java.awt.Dimension(800, 800));
        // Each resize reapplies the column widths, so the last column keeps absorbing whatever
        // width the fixed columns leave over.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        // Placeholder only; the constructor replaces it before the window is shown. The read-only
        // override lives on this anonymous model alone. The plain DefaultTableModel installed
        // later leaves cells editable, so an edited cell holds a String.
        dataTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Clicks drive the selection: the handler copies the selected row into the athlete fields.
        dataTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dataTableMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(dataTable);

        jButtonPridat.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonPridat.setText("Přidat sportovce");
        jButtonPridat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPridatActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonPridat);

        jButtonUpravit.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonUpravit.setText("Upravit sportovce");
        jButtonUpravit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUpravitActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonUpravit);

        jButtonSmazat.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonSmazat.setText("Smazat sportovce");
        jButtonSmazat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSmazatActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonSmazat);

        jButtonVysledky.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonVysledky.setText("Výsledky sportovce");
        jButtonVysledky.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonVysledkyActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonVysledky);

        jButtonAktualizovat.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonAktualizovat.setText("Aktualizovat");
        jButtonAktualizovat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAktualizovatActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonAktualizovat);

        jButtonZavrit.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonZavrit);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Zadej NetID sportovce:");

        jTextFieldHledanySportovec.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jTextFieldHledanySportovec.setMinimumSize(new java.awt.Dimension(150, 23));

        jButtonHledatSportovce.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonHledatSportovce.setText("Hledat");
        jButtonHledatSportovce.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHledatSportovceActionPerformed(evt);
            }
        });

        jLabelVybranySportovec.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelVybranySportovec.setText("Sportovec nevybrán");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jScrollPane1)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldHledanySportovec, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonHledatSportovce, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jLabelVybranySportovec, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(746, 746, 746))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addComponent(jLabel1))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(jTextFieldHledanySportovec, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jButtonHledatSportovce)
                    .addComponent(jLabelVybranySportovec, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the frame to its preferred size of 1280x379, replacing the 800x800 set above.
        // That packed width is what rozmerTabulky reads in the constructor.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the add form with a fixed string argument. An SQLException from that form's
     * constructor is only logged. This handler does not reload the table; the Aktualizovat button
     * does that.
     */
    private void jButtonPridatActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonPridatActionPerformed
        try {
            new PridejSportovce("stxxxxx").setVisible(true);
        } catch (SQLException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButtonPridatActionPerformed

    /**
     * The reload resets tableIndex to -1 but leaves the selected-athlete fields untouched. netID
     * therefore still holds the last clicked athlete, or null if no row was clicked since the
     * window opened. Widths are reapplied last because the fresh model starts with default column
     * widths.
     */
    private void jButtonAktualizovatActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAktualizovatActionPerformed
        try {
            nactiSportovce();
            PripojeniDB pripojeniDB = new PripojeniDB();
            pripojeniDB.aktualizovatNejlepsiCas(netID);
            rozmerTabulky();
        } catch (SQLException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButtonAktualizovatActionPerformed
    
    private void jButtonVysledkyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonVysledkyActionPerformed
            // tableIndex is -1 until a row is clicked and again after every reload, so results can
            // only be opened for a row clicked in the table currently shown.
            if(tableIndex == -1){
                JOptionPane.showMessageDialog(this, "Nejdříve se musí vybrat sportovec");
            }else{
                try {
                    new ObnetorVysledky(id, netID, jmeno, prijmeni, vysledek).setVisible(true);
                } catch (SQLException ex) {
                    JOptionPane.showMessageDialog(this, "Chyba SQL.");
                }
            }
    }//GEN-LAST:event_jButtonVysledkyActionPerformed

    private void dataTableMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dataTableMouseClicked
        
        // The view row is used directly as a model row. That holds because no sorter is installed
        // on the table.
        tableIndex = dataTable.getSelectedRow();
     
        TableModel model = dataTable.getModel();
        
        // Parsing the text form works for both cell kinds: an Integer stored by a load, or a
        // String left by an in-table edit.
        id = Integer.parseInt(model.getValueAt(tableIndex, 0).toString());
        netID = model.getValueAt(tableIndex, 1).toString();
        osobniCislo = model.getValueAt(tableIndex, 2).toString();
        jmeno = model.getValueAt(tableIndex, 3).toString();
        prijmeni = model.getValueAt(tableIndex, 4).toString();
        // Parsed from text, as the ID is: a cell edited in the table holds a String, not an Integer.
        rokNarozeni = Integer.parseInt(model.getValueAt(tableIndex, 5).toString());
        pohlavi = model.getValueAt(tableIndex, 6).toString();
        typStudia = model.getValueAt(tableIndex, 7).toString();
        // Stores one less than the shown year. For example, a table value of 3 is stored as 2 and
        // passed that way to the edit form.
        rocnik = Integer.parseInt(model.getValueAt(tableIndex, 8).toString()) - 1;        
        fakulta = model.getValueAt(tableIndex, 9).toString();
        // Height and weight are kept as text even though the load stores them as int and float.
        // For example, a weight cell of 72.5f becomes "72.5".
        vyska = model.getValueAt(tableIndex, 10).toString();
        vaha = model.getValueAt(tableIndex, 11).toString();
        sport = model.getValueAt(tableIndex, 12).toString();
        // Výsledek stays NULL until a result is saved.
        vysledek = java.util.Objects.toString(model.getValueAt(tableIndex, 13), "");
        
        // Shows which athlete the edit, results and delete buttons will act on.
        jLabelVybranySportovec.setText("Vybrán sportovec: " + netID);
    }//GEN-LAST:event_dataTableMouseClicked

    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonZavritActionPerformed
        // Calls the overridden dispose, which also closes the connection.
        dispose();
    }//GEN-LAST:event_jButtonZavritActionPerformed

    private void jButtonHledatSportovceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHledatSportovceActionPerformed
        try {
            // The typed text is the LIKE pattern itself. Without wildcards it matches a NetID only
            // exactly, so an empty field matches only empty NetIDs. The user may type % or _ to
            // match part of a NetID.
            PreparedStatement st = conn.prepareStatement("SELECT ID, NetID, OsobniCislo, Jmeno, Prijmeni, RokNarozeni, Pohlavi, TypStudia, Rocnik, Fakulta, Vyska, Vaha, Sport, Vysledek FROM Sportovec WHERE NetID LIKE ?");
            st.setString(1, jTextFieldHledanySportovec.getText());
            ResultSet rs = st.executeQuery();
    
            //nazvy sloupcu
            
            String[] sloupce = {"ID", "Net ID", "Osobní číslo", "Jméno", "Příjmení", "Rok narození", "Pohlaví", "Typ studia", "Ročník", "Fakulta", "Výška", "Váha", "Sport" , "Výsledek"};
            // Same column order as nactiSportovce, so the click handler's indices 0 to 13 stay
            // valid for search results. Column widths are not reapplied here; they come back on
            // the next resize or refresh.
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            dataTable.setModel(model);
            tableIndex = -1; //výběr zmizel s řádky starého modelu
            jLabelVybranySportovec.setText("Sportovec nevybrán");
            while (rs.next()) {
                Vector<Object> sloupec = new Vector<>();
                sloupec.add(rs.getInt("ID"));
                sloupec.add(rs.getString("NetID"));
                sloupec.add(rs.getString("OsobniCislo"));
                sloupec.add(rs.getString("Jmeno"));
                sloupec.add(rs.getString("Prijmeni"));
                sloupec.add(rs.getInt("RokNarozeni"));
                sloupec.add(rs.getString("Pohlavi"));
                sloupec.add(rs.getString("TypStudia"));
                sloupec.add(rs.getInt("Rocnik"));
                sloupec.add(rs.getString("Fakulta"));
                sloupec.add(rs.getInt("Vyska"));
                sloupec.add(rs.getFloat("Vaha"));
                sloupec.add(rs.getString("Sport"));
                sloupec.add(rs.getString("Vysledek"));
                model.addRow(sloupec);
                // Runs once per matching row. The field is cleared only when at least one athlete
                // was found; with no match the typed text stays.
                jTextFieldHledanySportovec.setText("");
            }
            // Closing the statement also closes its ResultSet, as JDBC defines.
            st.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(this, "Chyba SQL při hledání sportovce.");
        }
    }//GEN-LAST:event_jButtonHledatSportovceActionPerformed
    
    private void jButtonUpravitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonUpravitActionPerformed
        // Same guard as the results button. The edit form receives the 13 copied fields, all
        // except the result, with ročník already reduced by one.
        if(tableIndex == -1){
            JOptionPane.showMessageDialog(this, "Nejdříve se musí vybrat sportovec");
        }else{
            try {
                new UpravitSportovce(id, netID, osobniCislo, jmeno, prijmeni, rokNarozeni, pohlavi, typStudia, rocnik, fakulta, vyska, vaha, sport).setVisible(true);
            } catch (SQLException ex) {
                Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_jButtonUpravitActionPerformed

    private void jButtonSmazatActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSmazatActionPerformed
        if(tableIndex == -1){
            JOptionPane.showMessageDialog(this, "Nejdříve se musí vybrat sportovec");
        }else{
            // "Ano" is option 0, which equals JOptionPane.YES_OPTION, so only that choice deletes.
            // "Ne" gives 1, and closing the dialog gives CLOSED_OPTION (-1).
            String[] nastaveni = {"Ano","Ne"};
            int volba = JOptionPane.showOptionDialog(null, "Opravdu smazat sportovce?", "Potvrďte", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, nastaveni, nastaveni[0]);
            if(volba == JOptionPane.YES_OPTION){
                Statement stmt = null;
                try {
                    stmt = conn.createStatement();
                    // id is an int, so the concatenated SQL can only carry digits. The statement
                    // targets the rows whose id matches the athlete selected last.
                    String sql = "DELETE FROM Sportovec WHERE id LIKE " + id;
                    System.out.println(sql);
                    stmt.executeUpdate(sql);
                    stmt.close();
                    // Reloading drops the deleted row and resets the selection to -1. This path
                    // does not call rozmerTabulky.
                    nactiSportovce();
                } 
                catch (SQLException ex) {
                    
                    JOptionPane.showMessageDialog(this, "Sportovec nebyl smazán.");
                }
            }
        }
    }//GEN-LAST:event_jButtonSmazatActionPerformed

    private void formComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
        rozmerTabulky();
    }//GEN-LAST:event_formComponentResized

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Uses Nimbus only if it is installed; otherwise the loop ends without change and the
            // default look stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built on the event dispatch thread. If the connection or first load
            // throws SQLException, the error is logged and no window appears.
            public void run() {
                try {
                    new Obnetor_2().setVisible(true);
                } catch (SQLException ex) {
                    Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    /**
     * Selected-athlete fields, filled only by dataTableMouseClicked. They keep their values across
     * reloads, so they are meaningful to the handlers only while tableIndex is not -1.
     */
    int id;
    String netID;
    String osobniCislo;
    String jmeno;
    String prijmeni;
    int rokNarozeni;
    String pohlavi;
    String typStudia;
    int rocnik;
    String fakulta;
    /**
     * Text, not numbers: they are copied with toString from cells holding an int and a float.
     */
    String vyska;
    String vaha;
    String sport;
    /**
     * Empty string when the database value is NULL, which is not yet a saved result.
     */
    String vysledek;
    
    /**
     * Components created in initComponents. They stay null until it runs.
     */
    private JTable dataTable;
    private JButton jButtonAktualizovat;
    private JButton jButtonHledatSportovce;
    private JButton jButtonPridat;
    private JButton jButtonSmazat;
    private JButton jButtonUpravit;
    private JButton jButtonVysledky;
    private JButton jButtonZavrit;
    private JLabel jLabel1;
    private JLabel jLabelVybranySportovec;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextField jTextFieldHledanySportovec;
    // End of variables declaration//GEN-END:variables

    private void nactiSportovce() throws SQLException{
        // Loads every athlete, sorted by NetID. The column order here fixes the indices the click
        // handler reads, so the two must change together. SQL NULL comes back as null from
        // getString and as 0 from getInt and getFloat. For example, a missing birth year shows as
        // 0.
        Statement st = conn.createStatement();
        ResultSet rs = st.executeQuery("SELECT ID, NetID, OsobniCislo, Jmeno, Prijmeni, RokNarozeni, Pohlavi, TypStudia, Rocnik, Fakulta, Vyska, Vaha, Sport, Vysledek FROM Sportovec ORDER By NetID");

        //nazvy sloupcu
        String[] sloupce = {"ID", "Net ID", "Osobní číslo", "Jméno", "Příjmení", "Rok narození", "Pohlaví", "Typ studia", "Ročník", "Fakulta", "Výška", "Váha", "Sport", "Výsledek"};
        // A new model means a new set of TableColumns with default widths, so callers run
        // rozmerTabulky afterwards.
        DefaultTableModel model = new DefaultTableModel(sloupce, 0);
        dataTable.setModel(model);
        tableIndex = -1; //výběr zmizel s řádky starého modelu
        jLabelVybranySportovec.setText("Sportovec nevybrán");
        while (rs.next()) {
            Vector<Object> sloupec = new Vector<>();
            sloupec.add(rs.getInt("ID"));
            sloupec.add(rs.getString("NetID"));
            sloupec.add(rs.getString("OsobniCislo"));
            sloupec.add(rs.getString("Jmeno"));
            sloupec.add(rs.getString("Prijmeni"));
            sloupec.add(rs.getInt("RokNarozeni"));
            sloupec.add(rs.getString("Pohlavi"));
            sloupec.add(rs.getString("TypStudia"));
            sloupec.add(rs.getInt("Rocnik"));
            sloupec.add(rs.getString("Fakulta"));
            sloupec.add(rs.getInt("Vyska"));
            sloupec.add(rs.getFloat("Vaha"));
            sloupec.add(rs.getString("Sport"));
            sloupec.add(rs.getString("Vysledek"));
            model.addRow(sloupec);
        }
        // Closing the statement also closes the ResultSet read above.
        st.close();
    }
    
    @Override
    public void dispose() { //zavřením okna se uzavře i jeho připojení k db
        // Closes the shared connection first, then releases the window. This runs both for the
        // Zavřít button and for the window close button, because of DISPOSE_ON_CLOSE. No query in
        // this frame can run afterwards.
        try {
            conn.close();
        } catch (SQLException ex) {
            Logger.getLogger(Obnetor_2.class.getName()).log(Level.SEVERE, null, ex);
        }
        super.dispose();
    }
    
    /**
     * Needs a model with at least 14 columns; getColumn(13) fails on the 4-column placeholder
     * model.
     */
    void rozmerTabulky(){
        // With auto-resize off the table keeps the preferred widths below rather than stretching
        // columns, and it scrolls sideways inside jScrollPane1 when wider than the view.
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        /* rozmer okraje */
        int zbytek = 22;
        
        /* rozmery jednotlivych sloupcu */
        int sloupec1 = 50;
        int sloupec2 = 80;
        int sloupec3 = 80;
        int sloupec4 = 120;
        int sloupec5 = 120;
        int sloupec6 = 100;
        int sloupec7 = 80;
        int sloupec8 = 150;
        int sloupec9 = 50;
        int sloupec10 = 70;
        int sloupec11 = 60;
        int sloupec12 = 60;
        int sloupec13 = 150;
        // The last column takes the rest of the frame width. The 13 fixed columns sum to 1170,
        // plus zbytek 22 gives 1192. At the packed width of 1280 this leaves 88, and each extra
        // pixel of window width goes into this column.
        int sloupec14 = getWidth() - sloupec1 - sloupec2 - sloupec3 - sloupec4 - sloupec5 - sloupec6 - sloupec7 - sloupec8 - sloupec9 - sloupec10 - sloupec11 - sloupec12 - sloupec13 - zbytek;
        
        /* nastaveni jednotliym sloupcum */
        dataTable.getColumnModel().getColumn(0).setPreferredWidth(sloupec1);
        dataTable.getColumnModel().getColumn(1).setPreferredWidth(sloupec2);
        dataTable.getColumnModel().getColumn(2).setPreferredWidth(sloupec3);
        dataTable.getColumnModel().getColumn(3).setPreferredWidth(sloupec4);
        dataTable.getColumnModel().getColumn(4).setPreferredWidth(sloupec5);
        dataTable.getColumnModel().getColumn(5).setPreferredWidth(sloupec6);
        dataTable.getColumnModel().getColumn(6).setPreferredWidth(sloupec7);
        dataTable.getColumnModel().getColumn(7).setPreferredWidth(sloupec8);
        dataTable.getColumnModel().getColumn(8).setPreferredWidth(sloupec9);
        dataTable.getColumnModel().getColumn(9).setPreferredWidth(sloupec10);
        dataTable.getColumnModel().getColumn(10).setPreferredWidth(sloupec11);
        dataTable.getColumnModel().getColumn(11).setPreferredWidth(sloupec12);
        dataTable.getColumnModel().getColumn(12).setPreferredWidth(sloupec13);
        // A result below the column's minimum width, possible if the frame were narrower than
        // 1192, is raised to that minimum by setPreferredWidth.
        dataTable.getColumnModel().getColumn(13).setPreferredWidth(sloupec14);
    }
}
