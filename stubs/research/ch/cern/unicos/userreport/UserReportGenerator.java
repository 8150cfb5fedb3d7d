// Stand-in for the host wizard program: its user report.
package research.ch.cern.unicos.userreport;

/**
 * The report shown to the user; the stand-in keeps its frame title only.
 */
public final class UserReportGenerator {

    /**
     * The kinds of report entry.
     */
    public enum type {
        /** An entry about the program. */
        PROGRAM
    }

    private static final UserReportGenerator INSTANCE = new UserReportGenerator();

    private String frameTitle = "";

    private UserReportGenerator() {
    }

    /**
     * Retrieves the report.
     *
     * @return the report.
     */
    public static UserReportGenerator getInstance() {
        return INSTANCE;
    }

    /**
     * Retrieves the title of the report's frame.
     *
     * @return the title.
     */
    public String getFrameTitle() {
        return frameTitle;
    }

    /**
     * Sets the title of the report's frame.
     *
     * @param frameTitle
     *            the title.
     */
    public void setFrameTitle(String frameTitle) {
        this.frameTitle = frameTitle;
    }
}
