/*
 * Sets Presenter's idiomaService by plain assignment. Presenter.getIdioma reads that field, so it
 * throws NullPointerException if injection has not run.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import repositories.IdiomaRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class PresenterMembersInjector implements MembersInjector<Presenter> {
    public static void injectIdiomaService(Presenter instance, IdiomaRepository idiomaService) {
        instance.idiomaService = idiomaService;
    }
}
