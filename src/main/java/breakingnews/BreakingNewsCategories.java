package breakingnews;

import java.util.List;

import dto.CategoryDto;

/**
 * The breaking-news categories of a country.
 */
public class BreakingNewsCategories {
    /**
     * Public and never set here, so it is null until assigned.
     */
    public List<CategoryDto> categories;
}
