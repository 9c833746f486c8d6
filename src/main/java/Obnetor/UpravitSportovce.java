/*
 * Turns the add form into an editor for an existing athlete. The parent builds the form and opens
 * the connection, and this constructor relabels it and fills every field. The overridden save
 * sends an UPDATE with the same twelve parameters plus the row ID.
 */
package Obnetor;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Formulář PridejSportovce vyplněný sportovcem vybraným v Obnetor_2. Uložení přepíše řádek
 * s daným ID. Ročník přichází jako index v seznamu ročníků (ročník - 1).
 */
public class UpravitSportovce extends PridejSportovce {

    private final int id;

    public UpravitSportovce(int id, String netID, String osobniCislo, String jmeno, String prijmeni, int rokNarozeni,
            String pohlavi, String typStudia, int rocnik, String fakulta, String vyska, String vaha, String sport) throws SQLException {
        super(netID);
        this.id = id;
        setTitle("Měření reakční doby sportovce | Upravit sportovce");
        jButtonUlozit.setText("Uložit změny");

        jTextFieldOsobniCislo.setText(osobniCislo);
        jTextFieldJmeno.setText(jmeno);
        jTextFieldPrijmeni.setText(prijmeni);
        jTextFieldRokNarozeni.setText(String.valueOf(rokNarozeni));
        jTextFieldPohlavi.setText(pohlavi);
        jTextFieldTypStudia.setText(typStudia);
        // An index outside 0 to 4 makes setSelectedIndex throw IllegalArgumentException before the
        // window appears.
        jComboBoxRocnik.setSelectedIndex(rocnik);
        jTextFieldFakulta.setText(fakulta);
        jTextFieldVyska.setText(vyska);
        jTextFieldVaha.setText(vaha);
        jTextFieldSport.setText(sport);
    }

    @Override
    void ulozitSportovce() throws SQLException { //přepíše sportovce s daným ID
        PreparedStatement pst = conn.prepareStatement("UPDATE Sportovec SET NetID = ?, OsobniCislo = ?, Jmeno = ?, Prijmeni = ?, "
                + "RokNarozeni = ?, Pohlavi = ?, TypStudia = ?, Rocnik = ?, Fakulta = ?, Vyska = ?, Vaha = ?, Sport = ? WHERE ID = ?");
        nastavitHodnoty(pst);
        // The ID fills the thirteenth placeholder, in WHERE; if no row has that ID, nothing
        // changes and no error is raised.
        pst.setInt(13, id);
        pst.executeUpdate();
        pst.close();
    }
}
