/*
 * Keeps one SQLite connection and one shared Statement for a reaction-time app, holding athletes
 * in Sportovec and their attempts in Vysledky. The constructor connects and creates both tables
 * when Sportovec is missing. SQL errors are shown in Swing dialogs instead of being thrown.
 * ulozitVysledek appends a timestamped attempt, aktualizovatNejlepsiCas copies the athlete's
 * minimum result onto the athlete row, and vyhledatSportovce fills a JTable from Sportovec. The
 * methods share conn, st and rs, so they depend on the connection the constructor opened.
 */
package Databaze;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class PripojeniDB {
     private Connection conn;
     private Statement st;
     private ResultSet rs;
     /**
      * Read each time a connection is opened, so changing it affects only later connections. The
      * relative file path is resolved against the working directory.
      */
     public static String cestaDB = "jdbc:sqlite:data/ReakcniDoba.db";
     
     public PripojeniDB() { //byl vyvolan konstruktor bez parametru, pripoji se k db, pokud je to mozne, jinak vytvori tabulky sportovec a vysledky
         try {
             // If the SQLite driver is missing, control goes to the catch below. The creators'
             // getConnection calls then throw SQLException, and each creator shows its own dialog.
             Class.forName("org.sqlite.JDBC");
             conn = DriverManager.getConnection(cestaDB); //pripojeni k db
             st = conn.createStatement();
             // A new, empty database file (the first run) gets its tables here too.
             try (ResultSet tabulky = conn.getMetaData().getTables(null, null, "Sportovec", null)) {
                 // Only Sportovec is checked, and both tables are created together when it is
                 // absent.
                 if (!tabulky.next()) {
                     vytvoritTabulkuSportovec();
                     vytvoritTabulkuVysledky();
                 }
             }
         } catch (Exception ex) {
             JOptionPane.showMessageDialog(null, "Nepodařilo se připojit k DB.\nVytvoří se nová databáze.");
             // Both creators open a connection when none is open yet, and keep conn and st open.
             vytvoritTabulkuSportovec(); //pokud se nepodari pripojit k db, vytvori se nova a vytvoreni tabulek
             vytvoritTabulkuVysledky();
         }
    }  


          public void vytvoritTabulkuSportovec() {
        try {
            if (conn == null) {
                conn = DriverManager.getConnection(cestaDB);
                st = conn.createStatement();
            }
            String sql;
            sql = "CREATE TABLE Sportovec (ID INTEGER PRIMARY KEY   AUTOINCREMENT,"
                            + "NetID VARCHAR(7) UNIQUE NULL,"
                            + "OsobniCislo VARCHAR(6) UNIQUE NULL,"                
                            + "Jmeno VARCHAR(255) NULL,"
                            + "Prijmeni VARCHAR(255) NULL,"
                            + "RokNarozeni INT NULL,"
                            + "Pohlavi VARCHAR(4) NULL,"
                            + "TypStudia VARCHAR(255) NULL,"
                            + "Rocnik INT NULL,"
                            + "Fakulta VARCHAR(10) NULL,"
                            + "Vyska FLOAT NULL,"
                            + "Vaha FLOAT NULL,"
                            + "Sport VARCHAR(255) NULL,"
                            + "Vysledek VARCHAR(255)  NULL)";
            st.executeUpdate(sql);
            // Runs only after the table was created, because a failed CREATE TABLE jumps straight
            // to the catch.
            sql = "CREATE INDEX id_index ON Sportovec (id)";
            st.executeUpdate(sql);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Chyba SQL.\nTabulka sportovec nebyla vytvořena.");              
        }
    }
    
    public void vytvoritTabulkuVysledky() {
        try {
            if (conn == null) {
                conn = DriverManager.getConnection(cestaDB);
                st = conn.createStatement();
            }
            String sql;
            // Vysledky.NetID has no foreign key, so results can exist for a NetID that has no
            // Sportovec row.
            sql = "CREATE TABLE Vysledky (ID INTEGER PRIMARY KEY   AUTOINCREMENT,"
                            + "NetID VARCHAR(7) NOT NULL,"
                            + "Datum VARCHAR(10) NOT NULL,"                
                            + "Cil INT NOT NULL,"
                            + "Vysledek DATETIME NOT NULL)";
            st.executeUpdate(sql);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Chyba SQL.\nTabulka výsledky nebyla vytvořena.");              
        }
    }
    
    /**
     * Inserts one result row stamped with the database's current local time. pocetPokusu is
     * stored in Cil and celkovyCas in Vysledek.
     */
    public void ulozitVysledek(String netID, int pocetPokusu, String celkovyCas) {
        String sql;
        String cas = "";
        try {
            // The query returns one row. SQLite names its column after the expression text, which
            // is why getString below uses that same text as the label. The value has the form
            // YYYY-MM-DD HH:MM:SS.
            rs = st.executeQuery("SELECT datetime('now', 'localtime');");
            while (rs.next()) {
                cas = rs.getString("datetime('now', 'localtime')");
            }            
            rs.close();
            sql = "INSERT INTO Vysledky (NetID, Datum, Cil, Vysledek) "
                    + "VALUES (?, ?, ?, ?);";
            // Datum receives the full 19-character timestamp, because SQLite does not enforce
            // VARCHAR lengths.
            PreparedStatement pst = conn.prepareStatement(sql);
            pst.setString(1, netID);
            pst.setString(2, cas);
            pst.setInt(3, pocetPokusu);
            pst.setString(4, celkovyCas);
            pst.executeUpdate();
            pst.close();
        } catch (SQLException ex) {
            // A failure in the time query or in the insert ends here with this same message.
            JOptionPane.showMessageDialog(null, "Chyba SQL při získávání aktuláního času.");            
        }
    }
    
    public void aktualizovatNejlepsiCas(String netID) {
        String sql;
        try {
            // With no Vysledky rows for netID, min returns NULL and Vysledek becomes NULL. With no
            // Sportovec row for netID, nothing is updated. Vysledek is stored as text, so min
            // compares the values as strings.
            sql = "UPDATE Sportovec SET Vysledek = "
                    + "(SELECT min(Vysledek) FROM Vysledky WHERE NetID = ?) WHERE NetID = ?;";
            PreparedStatement pst = conn.prepareStatement(sql);
            pst.setString(1, netID);
            pst.setString(2, netID);
            pst.executeUpdate();
            pst.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Chyba SQL při získávání nejlepšího času."); 
        }         
    }
    
    public void vyhledatSportovce(String netID, JTable tabulka) {
        // LIKE treats % and _ in netID as wildcards. Without them it matches the whole value,
        // case-insensitively for ASCII in SQLite. Closing pst also closes rs.
        try (PreparedStatement pst = conn.prepareStatement("SELECT OsobniCislo, Jmeno, Prijmeni, RokNarozeni FROM Sportovec WHERE NetID LIKE ?")) {
            pst.setString(1, netID);
            rs = pst.executeQuery();
            String[] sloupce = {"Osobni číslo", "Jméno", "Příjmení", "Rok narození"};
            // Each call installs a fresh model, so the table drops earlier rows. A search with no
            // match leaves only the four headers.
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            tabulka.setModel(model);
            
             while (rs.next())
            {  
                // The values are added in the same order as the column names in sloupce.
                Vector<Object> sloupec = new Vector<Object>(); 
                sloupec.add(rs.getString("OsobniCislo"));
                sloupec.add(rs.getString("Jmeno"));
                sloupec.add(rs.getString("Prijmeni"));
                // A NULL RokNarozeni is read by getInt as 0.
                sloupec.add(rs.getInt("RokNarozeni"));
                
                model.addRow(sloupec);
            }
            
            
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Chyba SQL při hledání sportovce."); 
        }
    }
}
