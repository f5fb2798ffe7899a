package dto;

import java.util.Map;

/**
 * A breaking-news category: its id and its name per language code.
 */
public class CategoryDto {
    public long id;
    /**
     * Maps a language code to a name. SectionMapper makes one CategoryName row from each entry.
     */
    public Map<String, String> names;
}
