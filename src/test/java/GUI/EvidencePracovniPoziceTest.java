/*
 * JUnit 4 tests for EvidencePracovniPozice. The position text area holds the description and the
 * minimum requirements separated by a line "Minimální požadavky:". The assertions show that saving
 * splits this text into POPISPOZICE and MINPOZADAVKY, and that clicking a row joins the two parts
 * back. The store is entered by name and stored as IDPRODEJNY; in the seed data Praha Centrum is
 * 1, Brno Královo Pole is 2 and Ostrava Poruba is 3. Two tests wrap the shared connection with
 * sledujPrikazy and reopen the window, so they can count statements left open.
 */
package GUI;

import static GUI.Uzivatel.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class EvidencePracovniPoziceTest {

    /**
     * Six parameters in column order, bound one by one with setObject by vloz.
     */
    private static final String VLOZ = "insert into PRACOVNI_POZICE(NAZEVPOZICE, POPISPOZICE, MINPOZADAVKY, TYPZAVAZKU, PLAT, IDPRODEJNY) values (?, ?, ?, ?, ?, ?)";
    private EvidencePracovniPozice okno;
    private JTable tabulka;

    @Before
    public void otevriOkno() throws Exception {
        okno = otevri(EvidencePracovniPozice::new);
        tabulka = pole(okno, "jTablePozicePrehled");
    }

    @Test
    public void seznamAPocet() throws Exception {
        String pocet = hodnota("select count(*) from PRACOVNI_POZICE");
        assertEquals(pocet, String.valueOf(tabulka.getRowCount()));
        // The count label must show the same number as the table row count.
        assertEquals(pocet, ((JLabel) pole(okno, "jLabelPocetPracPozicH")).getText());
        assertTrue(radky(tabulka).contains("[3, Vedoucí směny, HPP, 38000, 2]"));
    }

    @Test
    public void filtrProdejny() throws Exception {
        // Choosing a store name filters the table; the check reads column 5 from the model, not
        // from the view.
        zvol(okno, "jComboBoxVyberProdejnu", "Praha Centrum");
        assertEquals(hodnota("select count(*) from PRACOVNI_POZICE where IDPRODEJNY = 1"), String.valueOf(tabulka.getRowCount()));
        for (int i = 0; i < tabulka.getRowCount(); i++) {
            assertEquals("1", tabulka.getModel().getValueAt(i, 5));
        }
        klikni(okno, "jButtonZrusFiltr");
        assertEquals(hodnota("select count(*) from PRACOVNI_POZICE"), String.valueOf(tabulka.getRowCount()));
    }

    @Test
    public void pridejPozici() throws Exception {
        napis(okno, "jTextFieldNazevH", "Pekař");
        // A blank line, the heading, and then the requirements. After saving, POPISPOZICE must be
        // "Pečení chleba.", MINPOZADAVKY "Výuční list pekař." and IDPRODEJNY 3, resolved from the
        // name Ostrava Poruba.
        napis(okno, "jTextAreaPozicePopis", "Pečení chleba.\n\nMinimální požadavky:\nVýuční list pekař.");
        napis(okno, "jTextFieldTypZavazkuH", "HPP");
        napis(okno, "jTextFieldPlatH", "31000");
        napis(okno, "jTextFieldProdejnaNazevH", "Ostrava Poruba");
        assertEquals(List.of("Pracovní pozice úspěšně vložena."), klikni(okno, "jButtonPridej"));
        String id = hodnota("select max(IDPOZICE) from PRACOVNI_POZICE where NAZEVPOZICE = 'Pekař'");
        assertEquals("Pečení chleba.|Výuční list pekař.|HPP|31000|3",
                hodnota("select concat_ws('|', POPISPOZICE, MINPOZADAVKY, TYPZAVAZKU, PLAT, IDPRODEJNY) from PRACOVNI_POZICE where IDPOZICE = ?", id));
        // The count label must be refreshed after an insert.
        assertEquals(hodnota("select count(*) from PRACOVNI_POZICE"), ((JLabel) pole(okno, "jLabelPocetPracPozicH")).getText());
    }

    @Test
    public void pridejSNeznamouProdejnouNeboBezNadpisuPozadavkuHlasiChybu() throws Exception {
        String pocet = hodnota("select count(*) from PRACOVNI_POZICE");
        napis(okno, "jTextFieldNazevH", "Pekař");
        napis(okno, "jTextAreaPozicePopis", "Popis\n\nMinimální požadavky:\nNic");
        napis(okno, "jTextFieldPlatH", "31000");
        // The first attempt uses a store name that is not in the database; the second uses a known
        // store but text without the heading. Each is refused with the same message and adds no
        // row. The contract type field stays empty in both.
        napis(okno, "jTextFieldProdejnaNazevH", "Prodejna, která není");
        assertEquals(List.of("Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."), klikni(okno, "jButtonPridej"));
        assertEquals(pocet, hodnota("select count(*) from PRACOVNI_POZICE"));
        napis(okno, "jTextAreaPozicePopis", "Popis bez nadpisu požadavků");
        napis(okno, "jTextFieldProdejnaNazevH", "Praha Centrum");
        assertEquals(List.of("Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."), klikni(okno, "jButtonPridej"));
        assertEquals(pocet, hodnota("select count(*) from PRACOVNI_POZICE"));
    }

    @Test
    public void odeberPozici() throws Exception {
        // The new position is deleted only through the id typed into the id field.
        String id = vloz(VLOZ, "Brigádník", "Popis", "Nic", "DPP", 150, 2);
        napis(okno, "jTextFieldIDH", id);
        assertEquals(List.of("Pracovní pozice úspěšně smazána."), klikni(okno, "jButtonOdeber"));
        assertNull(hodnota("select IDPOZICE from PRACOVNI_POZICE where IDPOZICE = ?", id));
    }

    @Test
    public void klikNaRadekVyplniPoleVNefiltrovanemIFiltrovanemSeznamu() throws Exception {
        // The expected fields show the store as the name "Brno Královo Pole" for IDPRODEJNY 2, and
        // the text area with both parts joined again under the heading.
        String id = vloz(VLOZ, "Aranžér", "Úprava výloh.", "Smysl pro detail.", "DPČ", 24000, 2);
        List<String> ocekavano = Arrays.asList(id, "Aranžér", "DPČ", "24000", "Brno Královo Pole", "Úprava výloh.\n\nMinimální požadavky:\nSmysl pro detail.");
        // sledujPrikazy comes before the window is reopened. The new window then runs on the
        // counting connection, and it also lists the row that was just inserted.
        sledujPrikazy();
        otevriOkno();
        // radekSId returns a model index, and it is used here as a view row; this holds only while
        // the table is not sorted.
        stiskni(okno, "jTablePozicePrehled", radekSId(tabulka, id), 1);
        assertEquals(ocekavano, vyplneno());
        // The index is looked up again after filtering, because the filtered list has different
        // rows.
        zvol(okno, "jComboBoxVyberProdejnu", "Brno Královo Pole");
        stiskni(okno, "jTablePozicePrehled", radekSId(tabulka, id), 1);
        assertEquals(ocekavano, vyplneno());
        // Every statement the window opened while loading, filtering and responding to clicks must
        // be closed again.
        assertEquals(0, otevrenePrikazy());
    }

    @Test
    public void upravPoziceAOpetovnyKlikUkazeTextJakBylNapsan() throws Exception {
        String id = vloz(VLOZ, "Pokladní", "Práce na pokladně.", "Základní vzdělání.", "DPP", 180, 1);
        // The window is reopened so that the position inserted above appears in its table.
        otevriOkno();
        stiskni(okno, "jTablePozicePrehled", radekSId(tabulka, id), 1);
        // Without the heading the edit is refused, just as an insert is.
        napis(okno, "jTextAreaPozicePopis", "Bez nadpisu požadavků");
        assertEquals(List.of("Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."), klikni(okno, "jButtonUprav"));
        String text = "Práce na pokladně a u výdeje.\n\nMinimální požadavky:\nZákladní vzdělání.";
        napis(okno, "jTextAreaPozicePopis", text);
        napis(okno, "jTextFieldPlatH", "190");
        assertEquals(List.of("Pracovní pozice upravena."), klikni(okno, "jButtonUprav"));
        // Pressing the row again after the edit must show the text exactly as it was typed, so
        // splitting and joining are exact inverses for this input.
        stiskni(okno, "jTablePozicePrehled", radekSId(tabulka, id), 1);
        assertEquals(text, text(okno, "jTextAreaPozicePopis"));
        // Only the description and the pay changed; the requirements and store 1 stay as they
        // were.
        assertEquals("Práce na pokladně a u výdeje.|Základní vzdělání.|190|1",
                hodnota("select concat_ws('|', POPISPOZICE, MINPOZADAVKY, PLAT, IDPRODEJNY) from PRACOVNI_POZICE where IDPOZICE = ?", id));
    }

    /**
     * The order matches the expected lists: id, name, contract type, pay, store name, text area.
     */
    private List<String> vyplneno() throws Exception {
        return Arrays.asList(text(okno, "jTextFieldIDH"), text(okno, "jTextFieldNazevH"), text(okno, "jTextFieldTypZavazkuH"),
                text(okno, "jTextFieldPlatH"), text(okno, "jTextFieldProdejnaNazevH"), text(okno, "jTextAreaPozicePopis"));
    }
}
