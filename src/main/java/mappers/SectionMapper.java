/*
 * Turns category DTOs into two lists that are saved together: one Category per DTO id, and one
 * CategoryName per entry of each DTO's language-to-name map.
 */
package mappers;

import com.nordetra.domain.Category;
import com.nordetra.domain.CategoryName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dto.CategoryDto;

/**
 * Breaking-news categories and their names per language from the category DTOs.
 */
public class SectionMapper {
    public List<Category> map(List<CategoryDto> dtos) {
        List<Category> categories = new ArrayList<>();
        for (CategoryDto dto : dtos) {
            categories.add(new Category(dto.id));
        }
        return categories;
    }

    public List<CategoryName> mapNames(List<CategoryDto> dtos) {
        List<CategoryName> names = new ArrayList<>();
        for (CategoryDto dto : dtos) {
            // A category with names in two languages yields two name rows with the same category
            // id and null keys. An empty map yields no rows.
            for (Map.Entry<String, String> name : dto.names.entrySet()) {
                names.add(new CategoryName(null, dto.id, name.getKey(), name.getValue()));
            }
        }
        return names;
    }
}
