package GUI;

/**
 * Names the logger that all windows of the program write to.
 */
public class EvidenceProdejen {
}
