package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignPageComponentEntryPoint;

/**
 * The fragment component: it carries the app-wide and activity components, from which the Hilt
 * fragment bases read what they inject, and gives fragments the activity's view-model factory.
 */
// Mended (h7): also SignPageComponentEntryPoint, which the signing screen's page fragments cast their component to
// (HiltBaseFragment.onAttach: ClassCastException, no PDF page could be shown for signing).
public final class ViewModelComponentImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, SignPageComponentEntryPoint {
    public final ActivityComponentImpl activityComponent;
    public final AppComponentImpl singletonComponent;

    /**
     * Both components are stored as passed in. No dependency is built until something asks for
     * one.
     */
    public ViewModelComponentImpl(AppComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ComponentBuilders.ViewWithFragmentCBuilder(this.singletonComponent, this.activityComponent.activityRetainedComponent, this.activityComponent, this);
    }
}
