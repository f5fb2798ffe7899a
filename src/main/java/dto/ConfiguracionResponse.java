package dto;

/**
 * The configuration file and endpoint: one row under "configuracion".
 */
public class ConfiguracionResponse {
    public ConfiguracionDto configuracion;

    public ConfiguracionDto getConfiguracionDto() {
        // Null when "configuracion" is missing. The mapper then throws, and ConfiguracionLoader's
        // catch keeps the stored row.
        return configuracion;
    }
}
