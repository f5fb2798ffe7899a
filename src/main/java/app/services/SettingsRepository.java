package app.services;

/**
 * The settings binding the component hands to the application; nothing reads a member of it.
 */
public class SettingsRepository {
}
