/*
 * Supplies the builders that Hilt's component managers call to create each sub-component, one per
 * level: retained, activity, fragment, view model, view, view-with-fragment and service. Each
 * builder is built with the parent components it sits under, then takes the runtime object Hilt
 * supplies through a setter that rejects null. build() checks that each required setter ran and
 * then constructs the matching implementation. The required order is constructor, then the
 * setters, then build; calling build first throws. The components chain downward: the retained
 * component feeds the activity builder, the activity component feeds the fragment and view
 * builders, and the fragment component feeds the view-with-fragment builder.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The builders of the graph's sub-components, which the Hilt component managers call: the
 * retained and activity components, the fragment component (ViewModelComponentImpl), the view
 * model component (ViewModelProvidersImpl), and the view and service components, which hold
 * nothing in this app.
 */
public final class ComponentBuilders {
    /**
     * Private so the holder is never instantiated; only its nested types are used.
     */
    private ComponentBuilders() {
    }

    /**
     * Creates the activity-retained component, the first level below the app component. It is
     * created with the singleton component and needs savedStateHandleHolder before build.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl singletonComponent;
        /**
         * Not final because it is set after construction; it stays null until the setter runs, and
         * build checks it.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedCBuilder(AppComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // checkNotNull throws NullPointerException at once, so a null holder fails here rather
            // than at build. Returning this lets the setter and build be chained.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException naming SavedStateHandleHolder when the setter was never
            // called, for example when build() follows the constructor directly.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // The new retained component receives the singleton component as its parent.
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }

    /**
     * Creates the activity component and carries both the app and retained parents so the result
     * can reach objects in either scope.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private Activity activity;

        public ActivityCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity(...) was not called first.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Hands both parents to ActivityComponentImpl, so one activity component shares the
            // retained component it was created under.
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
        }
    }

    /**
     * Creates the component Hilt uses per fragment, which here is a ViewModelComponentImpl. It is
     * created with all three parent components.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        public FragmentCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The declared return type is FragmentComponent, so ViewModelComponentImpl must
            // implement that interface for this to compile. It receives the app and activity
            // components.
            return new ViewModelComponentImpl(singletonComponent, activityComponent);
        }
    }

    /**
     * Creates the view-model component and requires both a SavedStateHandle and a
     * ViewModelLifecycle. The two setters may be called in either order before build.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        public ViewModelCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // The checks run in order, so if neither setter was called, the IllegalStateException
            // names SavedStateHandle, the first missing object.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Passes the handle on with both parents, so the built component holds the saved state
            // of the view model it serves.
            return new ViewModelProvidersImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
        }
    }

    /**
     * Creates the view component, under the app, retained and activity components.
     */
    public static final class ViewCBuilder implements ViewComponentBuilder {
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private View view;

        public ViewCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            // The view requirement is enforced even though the component built next takes no
            // arguments.
            Preconditions.checkBuilderRequirement(view, View.class);
            // ViewCImpl is built with no arguments, so the result holds none of the parent
            // components.
            return new ViewCImpl();
        }
    }

    /**
     * Creates the view-with-fragment component, the deepest level, which carries all four parent
     * components up to the fragment component.
     */
    public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final ViewModelComponentImpl fragmentComponent;
        private View view;

        public ViewWithFragmentCBuilder(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, ViewModelComponentImpl fragmentComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            // Fails with IllegalStateException when view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            // Returns an empty ViewWithFragmentCImpl with no constructor arguments.
            return new ViewWithFragmentCImpl();
        }
    }

    /**
     * Creates the service component. It takes only the app component because, in Hilt's hierarchy,
     * services sit directly below the singleton component.
     */
    public static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final AppComponentImpl singletonComponent;
        private Service service;

        public ServiceCBuilder(AppComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Fails with IllegalStateException when service(...) was not called first.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Returns an empty ServiceCImpl with no constructor arguments.
            return new ServiceCImpl();
        }
    }

    /** No view of the app is injected. */
    public static final class ViewCImpl implements ViewComponent, GeneratedComponent {
    }

    /**
     * Empty, like ViewCImpl: it satisfies the ViewWithFragmentComponent type Hilt expects and
     * implements GeneratedComponent, but it holds no parents and provides nothing.
     */
    public static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
    }

    /** No service of the app is injected. */
    public static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
    }
}
