/*
 * JUnit 4 tests for EvidencePracovniku. They cover listing, filtering by store name, inserting,
 * editing, dismissing and raising pay. Each change is checked both in the window's table and
 * through hodnota, which only sees committed data. Dismissal is checked by counting rows in
 * PROPUSTENI before and after, because earlier runs can leave matching rows behind.
 */
package GUI;

import static GUI.Uzivatel.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class EvidencePracovnikuTest {

    /**
     * Four parameters in order: first name, surname, pay, store id.
     */
    private static final String VLOZ = "insert into pracovnici(jmeno, prijmeni, plat, idprodejny) values (?, ?, ?, ?)";
    /**
     * Matches exactly the worker inserted in propustitPracovnika together with the reason typed
     * there.
     */
    private static final String PROPUSTENI = "select count(*) from PROPUSTENI where JMENO = 'Oto' and PRIJMENI = 'Krátký' and PLAT = 24000 and IDPRODEJNY = 2 and duvodpropusteni = 'Konec smlouvy'";
    private EvidencePracovniku okno;
    private JTable tabulka;

    @Before
    public void otevriOkno() throws Exception {
        okno = otevri(EvidencePracovniku::new);
        tabulka = pole(okno, "TabulkaPracovnici");
    }

    @Test
    public void seznamSerazenyPodleProdejny() throws Exception {
        assertEquals(hodnota("select count(*) from pracovnici"), String.valueOf(tabulka.getRowCount()));
        // Adjacent rows are compared as integers, so store "10" must come after "9" even though it
        // sorts before it as text.
        for (int i = 1; i < tabulka.getRowCount(); i++) {
            assertTrue(Integer.parseInt((String) tabulka.getValueAt(i - 1, 4)) <= Integer.parseInt((String) tabulka.getValueAt(i, 4)));
        }
    }

    @Test
    public void filtrProdejnyAZrusFiltr() throws Exception {
        // Ostrava Poruba is store 3 in the seed data; view column 4 holds the store id.
        zvol(okno, "ProdejnyCBX", "Ostrava Poruba");
        assertEquals(hodnota("select count(*) from pracovnici where idprodejny = 3"), String.valueOf(tabulka.getRowCount()));
        for (int i = 0; i < tabulka.getRowCount(); i++) {
            assertEquals("3", tabulka.getValueAt(i, 4));
        }
        klikni(okno, "ZrusFiltrButton");
        assertEquals(hodnota("select count(*) from pracovnici"), String.valueOf(tabulka.getRowCount()));
    }

    @Test
    public void klikNaRadekVyplniPole() throws Exception {
        // A single press on view row 2 must copy all five cells into the five edit fields.
        stiskni(okno, "TabulkaPracovnici", 2, 1);
        assertEquals(Arrays.asList(tabulka.getValueAt(2, 0), tabulka.getValueAt(2, 1), tabulka.getValueAt(2, 2), tabulka.getValueAt(2, 3), tabulka.getValueAt(2, 4)),
                Arrays.asList(text(okno, "IdPracovnikaField"), text(okno, "JmenoField"), text(okno, "PrijmeniField"), text(okno, "PlatField"), text(okno, "IdProdejnyField")));
    }

    @Test
    public void pridejPracovnikaANeznamaProdejna() throws Exception {
        napis(okno, "JmenoField", "Eva");
        napis(okno, "PrijmeniField", "Malá");
        napis(okno, "PlatField", "26000");
        napis(okno, "IdProdejnyField", "2");
        assertEquals(List.of("Pracovník úspěšně vložen."), klikni(okno, "PridejPracovnikaButton"));
        // max(idpracovnika) picks the newest matching row, in case earlier runs left identical
        // workers.
        String id = hodnota("select max(idpracovnika) from pracovnici where jmeno = 'Eva' and prijmeni = 'Malá' and plat = 26000 and idprodejny = 2");
        assertNotNull(id);
        assertTrue(radky(tabulka).contains("[" + id + ", Eva, Malá, 26000, 2]"));

        String pocet = hodnota("select count(*) from pracovnici");
        // The name and pay from the first insert stay in their fields; only the store changes to
        // an id that does not exist. It must be refused with this message and leave the count
        // unchanged.
        napis(okno, "IdProdejnyField", "999");
        assertEquals(List.of("Prodejna se zadaným ID neexsituje!"), klikni(okno, "PridejPracovnikaButton"));
        assertEquals(pocet, hodnota("select count(*) from pracovnici"));
    }

    @Test
    public void upravProdejnuAPlat() throws Exception {
        // The name fields stay empty during this edit, yet the expected row keeps "Ivan Beneš", so
        // only pay and store may change.
        String id = vloz(VLOZ, "Ivan", "Beneš", 25000, 1);
        napis(okno, "IdPracovnikaField", id);
        napis(okno, "PlatField", "27500");
        napis(okno, "IdProdejnyField", "3");
        assertEquals(List.of("Pracovník upraven."), klikni(okno, "UpravPracovnikaButton"));
        assertEquals("27500 3", hodnota("select concat_ws(' ', plat, idprodejny) from pracovnici where idpracovnika = ?", id));
        assertTrue(radky(tabulka).contains("[" + id + ", Ivan, Beneš, 27500, 3]"));
    }

    @Test
    public void propustitPracovnika() throws Exception {
        String id = vloz(VLOZ, "Oto", "Krátký", 24000, 2);
        // A training assignment is added first, so dismissal must also succeed when the worker has
        // SKOLENI_PRACOVNICI rows.
        vloz("insert into SKOLENI_PRACOVNICI(IDSKOLENI, IDPRACOVNIKA) values (1, ?)", id);
        String propusteni = hodnota(PROPUSTENI);
        // The window is reopened so that the new worker is in its table and can be pressed.
        otevriOkno();
        stiskni(okno, "TabulkaPracovnici", radekSId(tabulka, id), 1);
        napis(okno, "jTextFieldduvodPropusteni", "Konec smlouvy");
        // With the id cleared after the row was selected, dismissal must be refused, and
        // PROPUSTENI must be unchanged.
        napis(okno, "IdPracovnikaField", "");
        assertEquals(List.of("Nebyl vybrán žádný pracovník."), klikni(okno, "jButtonPropustit"));
        assertEquals(propusteni, hodnota(PROPUSTENI));
        napis(okno, "IdPracovnikaField", id);
        assertEquals(List.of("Pracovník úspěšně smazán."), klikni(okno, "jButtonPropustit"));
        assertNull(hodnota("select idpracovnika from pracovnici where idpracovnika = ?", id));
        // Exactly one matching row must be added to PROPUSTENI.
        assertEquals(String.valueOf(Integer.parseInt(propusteni) + 1), hodnota(PROPUSTENI));
        assertFalse(radky(tabulka).contains("Krátký"));
    }

    @Test
    public void zvysitPlatProcedurouZvysMzdu() throws Exception {
        String id = vloz(VLOZ, "Hana", "Veselá", 30000, 1);
        napis(okno, "IdPracovnikaField", id);
        // 30000 + 1500 = 31500; the message names the worker and states the new pay.
        napis(okno, "ZvysitPlatField", "1500");
        assertEquals(List.of("Plat pracovníka Hana Veselá byl zvýšen na 31500 Kč."), klikni(okno, "ZvysitPlatButton"));
        assertTrue(radky(tabulka).contains("[" + id + ", Hana, Veselá, 31500, 1]"));
        assertEquals("31500", hodnota("select plat from pracovnici where idpracovnika = ?", id));

        // An id that does not exist gives this message instead of a raise.
        napis(okno, "IdPracovnikaField", "99999");
        assertEquals(List.of("Pracovník s ID 99999 neexistuje."), klikni(okno, "ZvysitPlatButton"));
    }
}
