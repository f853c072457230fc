/*
 * A single shared instance builds a new repository on each call: a PageRepository wrapping the
 * gallery DAO from GalleryDatabase.Companion.getDatabase(), and a ChargeRepository built with no
 * arguments.
 */
package app.di.provider;

import app.feature.items.viewmodel.ChargeRepository;
import app.feature.items.viewmodel.PageRepository;

import com.data.database.GalleryDatabase;

public final class ServiceProvider2 {

    public static final ServiceProvider2 instance = new ServiceProvider2();

    private ServiceProvider2() {
    }

    public final PageRepository createGalleryDao() {
        PageRepository repository = new PageRepository(GalleryDatabase.Companion.getDatabase().galleryDao());
        return repository;
    }

    public final ChargeRepository createDetailFactory() {
        ChargeRepository factory = new ChargeRepository();
        return factory;
    }
}
