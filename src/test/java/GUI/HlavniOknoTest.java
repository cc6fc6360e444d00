/*
 * One test checks that each button on HlavniOkno has the expected label, and that a click opens a
 * showing JFrame whose title equals that label. The test relies on every opened window using its
 * button's text as its title. Each found window is disposed through proved before the next button,
 * and the main window is disposed at the end.
 */
package GUI;

import static GUI.Uzivatel.*;
import static org.junit.Assert.*;

import java.awt.Window;

import org.junit.Test;

public class HlavniOknoTest {

    @Test
    public void kazdeTlacitkoOteviraSveOkno() throws Exception {
        HlavniOkno hlavni = otevri(HlavniOkno::new);
        String[][] tlacitka = {
            {"jButtonDodavatele", "Evidence dodavatelů"},
            {"jButtonPozice", "Volné pracovní pozice"},
            {"jButtonPracovnici", "Evidence pracovníků"},
            {"jButtonSkoleni", "Evidence školení"}};
        for (String[] tlacitko : tlacitka) {
            assertEquals(tlacitko[1], ((javax.swing.JButton) pole(hlavni, tlacitko[0])).getText());
            klikni(hlavni, tlacitko[0]);
            Window okno = null;
            // If several showing frames match, the last one wins; earlier matches are disposed
            // before the next button, so normally only one is found.
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof javax.swing.JFrame && tlacitko[1].equals(((javax.swing.JFrame) w).getTitle())) {
                    okno = w;
                }
            }
            assertNotNull(tlacitko[1], okno);
            // Disposing through proved runs on the event thread and closes any dialog that appears
            // meanwhile.
            proved(okno::dispose);
        }
        proved(hlavni::dispose);
    }
}
