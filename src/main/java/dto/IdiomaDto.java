package dto;

/**
 * Per-language texts and links: share template, deep link, about e-mail and links.
 */
public class IdiomaDto {
    public Long id;
    public String idioma;
    public String vistaSitioCompartirGenerico;
    /**
     * When null, shared text has no in-app link, even with deep links enabled.
     */
    public String deepLink;
    public String iconoCompartirCuerpo;
    public String acercaDeEmailCuenta;
    public String acercaDeEmailAsunto;
    public String acercaDeCalificarLink;
    public String acercaDeFacebookLink;
}
