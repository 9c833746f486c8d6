/*
 * Collects one athlete's data in a form and stores it as a new Sportovec row. initComponents lays
 * out twelve labelled inputs in a loop. Save calls ulozitSportovce, which prepares the statement
 * and lets nastavitHodnoty fill the twelve parameters from the trimmed inputs, converting the
 * numeric fields through cislo. ulozitSportovce is the step UpravitSportovce replaces with an
 * UPDATE, keeping the same parameter filling and the same error dialogs. The connection opened at
 * construction belongs to the window and is closed by the overridden dispose.
 */
package Obnetor;

import Databaze.PripojeniDB;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Formulář nového sportovce. Uložení vloží řádek do tabulky Sportovec; prázdná pole se uloží jako
 * prázdný text, aby je Obnetor_2 přečetl u každého sportovce.
 */
public class PridejSportovce extends javax.swing.JFrame {

    /**
     * Připojení se otevře při inicializaci pole, proto konstruktor deklaruje SQLException.
     */
    Connection conn = DriverManager.getConnection(PripojeniDB.cestaDB);

    /**
     * The caller's NetID is prefilled, but the field stays editable, so what is saved is whatever
     * the field holds when Save is pressed.
     */
    public PridejSportovce(String netID) throws SQLException {
        initComponents();
        jTextFieldNetID.setText(netID);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTextFieldNetID = new JTextField();
        jTextFieldOsobniCislo = new JTextField();
        jTextFieldJmeno = new JTextField();
        jTextFieldPrijmeni = new JTextField();
        jTextFieldRokNarozeni = new JTextField();
        jTextFieldPohlavi = new JTextField();
        jTextFieldTypStudia = new JTextField();
        jComboBoxRocnik = new javax.swing.JComboBox<>();
        jTextFieldFakulta = new JTextField();
        jTextFieldVyska = new JTextField();
        jTextFieldVaha = new JTextField();
        jTextFieldSport = new JTextField();
        jButtonUlozit = new javax.swing.JButton();
        jButtonZavrit = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Měření reakční doby sportovce | Přidat sportovce");

        // Index 0 seznamu je ročník 1.
        jComboBoxRocnik.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4", "5" }));

        jButtonUlozit.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonUlozit.setText("Uložit");
        jButtonUlozit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUlozitActionPerformed(evt);
            }
        });

        jButtonZavrit.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jButtonZavrit.setText("Zavřít");
        jButtonZavrit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZavritActionPerformed(evt);
            }
        });

        // popisky and pole are paired by index and must keep the same length and order: pole[7],
        // the year combo box, gets the label at popisky[7], "Ročník:". A field added to pole
        // without a matching label makes the loop throw ArrayIndexOutOfBoundsException.
        String[] popisky = {"Net ID:", "Osobní číslo:", "Jméno:", "Příjmení:", "Rok narození:", "Pohlaví:",
            "Typ studia:", "Ročník:", "Fakulta:", "Výška (cm):", "Váha (kg):", "Sport:"};
        java.awt.Component[] pole = {jTextFieldNetID, jTextFieldOsobniCislo, jTextFieldJmeno, jTextFieldPrijmeni,
            jTextFieldRokNarozeni, jTextFieldPohlavi, jTextFieldTypStudia, jComboBoxRocnik, jTextFieldFakulta,
            jTextFieldVyska, jTextFieldVaha, jTextFieldSport};

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The two parallel groups become the label column and the field column in the horizontal
        // layout. radky stacks one baseline-aligned row of label and field per entry in the
        // vertical layout; the loop below fills all three.
        javax.swing.GroupLayout.ParallelGroup sloupecPopisku = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.ParallelGroup sloupecPoli = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.SequentialGroup radky = layout.createSequentialGroup().addContainerGap();
        for (int i = 0; i < pole.length; i++) { //řádek formuláře: popisek a jeho pole
            JLabel popisek = new JLabel(popisky[i]);
            sloupecPopisku.addComponent(popisek);
            // Fields start 220 pixels wide and stretch with the window horizontally, but keep
            // their preferred height.
            sloupecPoli.addComponent(pole[i], javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE);
            radky.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(popisek)
                    .addComponent(pole[i], javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED);
        }
        // The label column and the field column sit side by side, with the Save and Close buttons
        // right-aligned beneath them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(sloupecPopisku)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(sloupecPoli))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonUlozit)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonZavrit)))
                .addContainerGap())
        );
        // radky already holds the leading gap and all twelve rows from the loop; the buttons
        // follow after an 18-pixel gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(radky
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonUlozit)
                    .addComponent(jButtonZavrit))
                .addContainerGap())
        );

        pack();
    }

    /**
     * The dialog and dispose run only if ulozitSportovce returns. On either exception the window
     * stays open with the entered values, so they can be corrected and saved again. A bad number
     * is caught before executeUpdate, so nothing is written in that case.
     */
    private void jButtonUlozitActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            ulozitSportovce();
            JOptionPane.showMessageDialog(this, "Sportovec \"" + jTextFieldNetID.getText() + "\" uložen.");
            dispose();
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Rok narození, výška a váha musí být čísla. Sportovec nebyl uložen.");
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(this, "Chyba SQL. Sportovec nebyl uložen.\n" + ex.getMessage());
        }
    }

    private void jButtonZavritActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    void ulozitSportovce() throws SQLException { //vloží nového sportovce
        // The column order here must match the parameter numbers 1 to 12 that nastavitHodnoty
        // sets.
        PreparedStatement pst = conn.prepareStatement("INSERT INTO Sportovec (NetID, OsobniCislo, Jmeno, Prijmeni, RokNarozeni, "
                + "Pohlavi, TypStudia, Rocnik, Fakulta, Vyska, Vaha, Sport) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        nastavitHodnoty(pst);
        pst.executeUpdate();
        pst.close();
    }

    @Override
    public void dispose() { //zavřením okna se uzavře i jeho připojení k db
        try {
            conn.close();
        } catch (SQLException ex) {
            Logger.getLogger(PridejSportovce.class.getName()).log(Level.SEVERE, null, ex);
        }
        super.dispose();
    }

    /**
     * Nastaví parametry 1 až 12 v pořadí sloupců formuláře. Čísla se převedou dřív, než se
     * cokoli uloží; text, který není číslo, hodí NumberFormatException.
     */
    void nastavitHodnoty(PreparedStatement pst) throws SQLException {
        // The year becomes an Integer, and height and weight become Float: "1999" gives Integer
        // 1999 and "175.5" gives Float 175.5.
        Object rokNarozeni = cislo(jTextFieldRokNarozeni, true);
        Object vyska = cislo(jTextFieldVyska, false);
        Object vaha = cislo(jTextFieldVaha, false);

        pst.setString(1, jTextFieldNetID.getText().trim());
        pst.setString(2, jTextFieldOsobniCislo.getText().trim());
        pst.setString(3, jTextFieldJmeno.getText().trim());
        pst.setString(4, jTextFieldPrijmeni.getText().trim());
        // setObject is needed because cislo returns either a number or an empty String.
        pst.setObject(5, rokNarozeni);
        pst.setString(6, jTextFieldPohlavi.getText().trim());
        pst.setString(7, jTextFieldTypStudia.getText().trim());
        // Converts the selected index back to a year: choosing "3", at index 2, stores 3.
        pst.setInt(8, jComboBoxRocnik.getSelectedIndex() + 1);
        pst.setString(9, jTextFieldFakulta.getText().trim());
        pst.setObject(10, vyska);
        pst.setObject(11, vaha);
        pst.setString(12, jTextFieldSport.getText().trim());
    }

    /**
     * "1999.5" as a year, or "72,5" with a decimal comma, throws NumberFormatException. The
     * (Object) cast keeps the conditional from unboxing both branches to float, which would turn
     * year 1999 into 1999.0.
     */
    private static Object cislo(JTextField pole, boolean celeCislo) { //prázdné pole zůstane prázdným textem
        String text = pole.getText().trim();
        if (text.isEmpty()) {
            return "";
        }
        return celeCislo ? (Object) Integer.valueOf(text) : Float.valueOf(text);
    }

    // Variables declaration - do not modify
    javax.swing.JButton jButtonUlozit;
    private javax.swing.JButton jButtonZavrit;
    /**
     * Package-private, like the text fields below, so UpravitSportovce in the same package can
     * relabel and fill them.
     */
    javax.swing.JComboBox<String> jComboBoxRocnik;
    JTextField jTextFieldFakulta;
    JTextField jTextFieldJmeno;
    JTextField jTextFieldNetID;
    JTextField jTextFieldOsobniCislo;
    JTextField jTextFieldPohlavi;
    JTextField jTextFieldPrijmeni;
    JTextField jTextFieldRokNarozeni;
    JTextField jTextFieldSport;
    JTextField jTextFieldTypStudia;
    JTextField jTextFieldVaha;
    JTextField jTextFieldVyska;
    // End of variables declaration
}
