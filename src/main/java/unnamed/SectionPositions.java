package unnamed;

/**
 * Tells which list positions hold a section header rather than a row.
 */
public interface SectionPositions
{
	boolean isSection(int position);
}
