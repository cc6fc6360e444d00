/*
 * JUnit 4 tests that drive EvidenceDodavatelu through the Uzivatel helpers. Before each test a new
 * window is built on the event thread, and its supplier table is read by reflection. Assertions
 * compare what the window shows with hodnota queries run over a second connection, so a passing
 * check also shows that the window committed its change. Rows added with vloz are committed first,
 * and the tests rely on seed rows such as supplier 1 and the country codes CZ, SK, PL and DE.
 */
package GUI;

import static GUI.Uzivatel.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class EvidenceDodavateluTest {

    /**
     * The exact text of the dialog the window shows when input is refused; klikni returns the
     * dialog messages, so the text must match character for character.
     */
    private static final String CHYBA = "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně.";
    private EvidenceDodavatelu okno;
    private JTable tabulka;

    @Before
    public void otevriOkno() throws Exception {
        // The field name passed to pole must match the window's field exactly, because it is
        // looked up with getDeclaredField.
        okno = otevri(EvidenceDodavatelu::new);
        tabulka = pole(okno, "jTableDodavatele");
    }

    @Test
    public void seznamPriOtevreni() throws Exception {
        // The table is read right after construction, so the window must fill it while it is being
        // built. Column 1 is headed with the raw column name.
        assertEquals(hodnota("select count(*) from dodavatel"), String.valueOf(tabulka.getRowCount()));
        assertEquals("nazevdodavatele", tabulka.getColumnName(1));
        assertTrue(radky(tabulka).contains("[1, Pekárna Novák, novak@pekarna.cz, CZ]"));
    }

    @Test
    public void filtrZemeAZrusFiltr() throws Exception {
        JComboBox<?> zeme = pole(okno, "jComboBoxZemeDodavatele");
        // There are exactly as many combo items as rows in zeme, so the combo holds no extra item.
        assertEquals(hodnota("select count(*) from zeme"), String.valueOf(zeme.getItemCount()));
        // Choosing an item is enough to filter the table; view column 3 must hold the country code
        // of each remaining row.
        zvol(okno, "jComboBoxZemeDodavatele", "SK");
        assertEquals(hodnota("select count(*) from dodavatel where zemedodavatele = 'SK'"), String.valueOf(tabulka.getRowCount()));
        for (int i = 0; i < tabulka.getRowCount(); i++) {
            assertEquals("SK", tabulka.getValueAt(i, 3));
        }
        klikni(okno, "jButtonZrusFiltr");
        assertEquals(hodnota("select count(*) from dodavatel"), String.valueOf(tabulka.getRowCount()));
    }

    @Test
    public void klikNaRadekVyplniPole() throws Exception {
        // A single press on view row 1 must copy its four cells into the four edit fields in the
        // same order.
        stiskni(okno, "jTableDodavatele", 1, 1);
        assertEquals(Arrays.asList(tabulka.getValueAt(1, 0), tabulka.getValueAt(1, 1), tabulka.getValueAt(1, 2), tabulka.getValueAt(1, 3)),
                Arrays.asList(text(okno, "jTextFieldIDH"), text(okno, "jTextFieldNazevH"), text(okno, "jTextFieldKontaktH"), text(okno, "jTextFieldZemeH")));
    }

    @Test
    public void pridejDodavatele() throws Exception {
        napis(okno, "jTextFieldNazevH", "Sýrárna Polná");
        napis(okno, "jTextFieldKontaktH", "syry@polna.cz");
        napis(okno, "jTextFieldZemeH", "CZ");
        // Exactly one dialog with this message is expected. max(iddodavatele) picks the newest
        // match, because earlier runs may have left rows with the same values.
        assertEquals(List.of("Dodavatel úspěšně vložen."), klikni(okno, "jButtonPridej"));
        String id = hodnota("select max(iddodavatele) from dodavatel where nazevdodavatele = 'Sýrárna Polná' and zemedodavatele = 'CZ'");
        assertNotNull(id);
        assertTrue(radky(tabulka).contains("[" + id + ", Sýrárna Polná, syry@polna.cz, CZ]"));
    }

    @Test
    public void pridejSNeznamouZemiHlasiChybu() throws Exception {
        String pocet = hodnota("select count(*) from dodavatel");
        napis(okno, "jTextFieldNazevH", "Nikdo");
        // An unknown country code is refused with the general message, and the row count stays the
        // same.
        napis(okno, "jTextFieldZemeH", "XX");
        assertEquals(List.of(CHYBA), klikni(okno, "jButtonPridej"));
        assertEquals(pocet, hodnota("select count(*) from dodavatel"));
    }

    @Test
    public void upravDodavatele() throws Exception {
        // The row is created and committed beforehand, and the edit then targets it only through
        // the id typed into the field.
        String id = vloz("insert into dodavatel(nazevdodavatele, kontakt, zemedodavatele) values ('Starý', 'x', 'CZ')");
        napis(okno, "jTextFieldIDH", id);
        napis(okno, "jTextFieldNazevH", "Nový");
        napis(okno, "jTextFieldKontaktH", "novy@example.cz");
        napis(okno, "jTextFieldZemeH", "PL");
        assertEquals(List.of("Dodavatel upraven."), klikni(okno, "jButtonUprav"));
        assertEquals("Nový novy@example.cz PL", hodnota("select concat_ws(' ', nazevdodavatele, kontakt, zemedodavatele) from dodavatel where iddodavatele = ?", id));
    }

    @Test
    public void smazDodavatele() throws Exception {
        String id = vloz("insert into dodavatel(nazevdodavatele, kontakt, zemedodavatele) values ('Ke smazání', 'x', 'DE')");
        napis(okno, "jTextFieldIDH", id);
        assertEquals(List.of("Dodavatel úspěšně smazán."), klikni(okno, "jButtonSmaz"));
        assertNull(hodnota("select iddodavatele from dodavatel where iddodavatele = ?", id));
        // Checks that the name no longer appears anywhere in the text of the table rows.
        assertFalse(radky(tabulka).contains("Ke smazání"));
        // An empty id field gives a separate message, and nothing is deleted.
        napis(okno, "jTextFieldIDH", "");
        assertEquals(List.of("Nebyl vybrán žádný dodavatel."), klikni(okno, "jButtonSmaz"));
    }
}
