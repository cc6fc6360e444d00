/*
 * JUnit 4 tests for EvidenceSkoleni. Besides listing, filtering, inserting, editing and deleting,
 * they open the participant dialog with a double press and check that statements are closed. They
 * also check the error shown when no database connection can be made. That test removes the JDBC
 * driver and clears the shared connection field by reflection, and restores both afterwards.
 */
package GUI;

import static GUI.Uzivatel.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class EvidenceSkoleniTest {

    /**
     * Five parameters: name, start date, end date, description, store id.
     */
    private static final String VLOZ = "insert into SKOLENI(NAZEVSKOLENI, DATUMOD, DATUMDO, POPISKOLENI, IDPRODEJNY) values (?, ?, ?, ?, ?)";
    private EvidenceSkoleni okno;
    private JTable tabulka;

    @Before
    public void otevriOkno() throws Exception {
        okno = otevri(EvidenceSkoleni::new);
        tabulka = pole(okno, "jTableSkoleniPrehled");
    }

    @Test
    public void seznamSkoleni() throws Exception {
        assertEquals(hodnota("select count(*) from SKOLENI"), String.valueOf(tabulka.getRowCount()));
        // Dates appear in the table as yyyy-mm-dd text.
        assertTrue(radky(tabulka).contains("[2, Práce s pokladnou, 2026-02-02, 2026-02-04, 2]"));
    }

    @Test
    public void filtrProdejnyAZrusFiltr() throws Exception {
        // The counting connection must be in place before the window is rebuilt, so otevriOkno is
        // called again.
        sledujPrikazy();
        otevriOkno();
        zvol(okno, "jComboBoxVyberProdejnu", "Brno Královo Pole");
        assertEquals(hodnota("select count(*) from SKOLENI where IDPRODEJNY = 2"), String.valueOf(tabulka.getRowCount()));
        for (int i = 0; i < tabulka.getRowCount(); i++) {
            // Brno Královo Pole is store 2 in the seed data; view column 4 holds the store id.
            assertEquals("2", tabulka.getValueAt(i, 4));
        }
        klikni(okno, "jButtonZrusFiltr");
        assertEquals(hodnota("select count(*) from SKOLENI"), String.valueOf(tabulka.getRowCount()));
        assertEquals(0, otevrenePrikazy());
    }

    @Test
    public void klikNaRadekVyplniPoleAPopis() throws Exception {
        sledujPrikazy();
        otevriOkno();
        // Row 0 is training 1. The description, which the table does not show, must still reach
        // the text area.
        stiskni(okno, "jTableSkoleniPrehled", 0, 1);
        assertEquals(Arrays.asList("1", "Bezpečnost práce", "2026-01-12", "2026-01-12", "1", "Povinné školení BOZP a požární ochrany."),
                Arrays.asList(text(okno, "jTextFieldIDSkolH"), text(okno, "jTextFieldNazevH"), text(okno, "jTextFieldDatumOdH"),
                        text(okno, "jTextFieldDatumDoH"), text(okno, "jTextFieldIDProdejnyH"), text(okno, "jTextAreaSkoleniPopis")));
        assertEquals(0, otevrenePrikazy());
    }

    @Test
    public void bezDatabazeOknoOhlasiChybu() throws Exception {
        // The current connection is saved so the finally block can put it back.
        Field pole = sdilenePripojeni();
        Object pripojeni = pole.get(null);
        Driver ovladac = DriverManager.getDriver("jdbc:mariadb://localhost/");
        // With the driver deregistered and the field set to null, ziskejPripojeni has to connect
        // again and finds no suitable driver.
        DriverManager.deregisterDriver(ovladac);
        pole.set(null, null);
        try {
            // The constructor must show one message dialog with this text.
            assertEquals(List.of("Nepodařilo se připojit k databázi."), proved(EvidenceSkoleni::new));
        } finally {
            // Restoring in finally keeps later tests in the same JVM working even when the
            // assertion fails.
            DriverManager.registerDriver(ovladac);
            pole.set(null, pripojeni);
        }
    }

    @Test
    public void dvojklikUkazeUcastnikySkoleni() throws Exception {
        // The first press selects row 1; the second press has click count 2 and opens the dialog.
        // The dialog has no JOptionPane, so proved reports the rows of its table: id, first name
        // and surname, sorted by id.
        stiskni(okno, "jTableSkoleniPrehled", 1, 1);
        assertEquals(List.of("[[2, Petra, Svobodová], [5, Tomáš, Procházka]]"), stiskni(okno, "jTableSkoleniPrehled", 1, 2));
    }

    @Test
    public void pridejSkoleniAChybneDatum() throws Exception {
        napis(okno, "jTextFieldNazevH", "Hygiena potravin");
        napis(okno, "jTextFieldDatumOdH", "2026-04-06");
        napis(okno, "jTextFieldDatumDoH", "2026-04-07");
        napis(okno, "jTextAreaSkoleniPopis", "Zásady HACCP.");
        napis(okno, "jTextFieldIDProdejnyH", "3");
        assertEquals(List.of("Školení úspěšně vloženo."), klikni(okno, "jButtonPridej"));
        String id = hodnota("select max(IDSKOLENI) from SKOLENI where NAZEVSKOLENI = 'Hygiena potravin' and DATUMOD = '2026-04-06' and DATUMDO = '2026-04-07' and POPISKOLENI = 'Zásady HACCP.' and IDPRODEJNY = 3");
        assertNotNull(id);
        assertTrue(radky(tabulka).contains("[" + id + ", Hygiena potravin, 2026-04-06, 2026-04-07, 3]"));

        String pocet = hodnota("select count(*) from SKOLENI");
        // "31.4.2026" is not in yyyy-mm-dd form and names a day April does not have; the other
        // fields keep the valid values from the insert.
        napis(okno, "jTextFieldDatumOdH", "31.4.2026");
        assertEquals(List.of("Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."), klikni(okno, "jButtonPridej"));
        assertEquals(pocet, hodnota("select count(*) from SKOLENI"));
    }

    @Test
    public void upravSkoleni() throws Exception {
        String id = vloz(VLOZ, "Inventura", "2026-05-04", "2026-05-04", "Postup inventury.", 1);
        napis(okno, "jTextFieldIDSkolH", id);
        napis(okno, "jTextFieldNazevH", "Roční inventura");
        napis(okno, "jTextFieldDatumOdH", "2026-05-11");
        napis(okno, "jTextFieldDatumDoH", "2026-05-12");
        napis(okno, "jTextAreaSkoleniPopis", "Postup roční inventury.");
        napis(okno, "jTextFieldIDProdejnyH", "2");
        // Expected as the exact text of the window's message.
        assertEquals(List.of("Školeno upraveno."), klikni(okno, "jButtonUprav"));
        assertEquals("Roční inventura|2026-05-11|2026-05-12|Postup roční inventury.|2",
                hodnota("select concat_ws('|', NAZEVSKOLENI, DATUMOD, DATUMDO, POPISKOLENI, IDPRODEJNY) from SKOLENI where IDSKOLENI = ?", id));
    }

    @Test
    public void odeberSkoleniSUcastniky() throws Exception {
        String id = vloz(VLOZ, "Reklamace", "2026-06-01", "2026-06-01", "Vyřizování reklamací.", 2);
        // A participant is linked first, and after deletion no SKOLENI_PRACOVNICI rows may remain
        // for that training.
        vloz("insert into SKOLENI_PRACOVNICI(IDSKOLENI, IDPRACOVNIKA) values (?, 2)", id);
        napis(okno, "jTextFieldIDSkolH", id);
        assertEquals(List.of("Školení smazáno."), klikni(okno, "jButtonOdeber"));
        assertNull(hodnota("select IDSKOLENI from SKOLENI where IDSKOLENI = ?", id));
        assertEquals("0", hodnota("select count(*) from SKOLENI_PRACOVNICI where IDSKOLENI = ?", id));
    }
}
