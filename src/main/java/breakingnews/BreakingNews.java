package breakingnews;

import java.util.List;

import dto.SectionDto;

/**
 * The breaking-news categories of a country.
 */
public class BreakingNews {
    public List<SectionDto> categories;
}
