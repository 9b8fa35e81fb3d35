/*
 * Creates view models by reflection. Classes assignable to ApplicationViewModel get an Application
 * passed in; all others go through FocusChecks.newInstanceOf. The Application comes from the
 * constructor, or, when that is null, from the extras under applicationKey.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
   public static AndroidViewModelFactory instance;
   public static final ExtrasKey applicationKey = new ExtrasKey(27);
   public final Application application;

   public AndroidViewModelFactory(Application application) {
      super(1);
      this.application = application;
   }

   @Override
   public final BaseViewModel create(Class modelClass) {
      Application application = this.application;
      // A factory built without an application cannot serve the one-argument create, so such
      // callers must use createWithExtras.
      if (application == null) {
         throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
      }
      return createViewModel(modelClass, application);
   }

   @Override
   public final BaseViewModel createWithExtras(Class modelClass, ExtrasBundle extras) {
      // A constructor application takes priority over any value in the extras.
      if (this.application != null) {
         return this.create(modelClass);
      }
      ExtrasKey key = applicationKey;
      Application application = (Application)extras.values.get(key);
      if (application != null) {
         return createViewModel(modelClass, application);
      }
      // With no application from either source, other classes are still built.
      // ApplicationViewModel classes reach Logger2.fail, and null follows only if that call
      // returns.
      if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
         return FocusChecks.newInstanceOf(modelClass);
      }
      Logger2.fail("CreationExtras must have an application by `APPLICATION_KEY`");
      return null;
   }

   public final BaseViewModel createViewModel(Class modelClass, Application application) {
      if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
         BaseViewModel viewModel;
         try {
            // Needs a public constructor that takes exactly one Application. Any reflection
            // failure goes to Exceptions2.rethrow together with the class, and null follows only
            // if that call returns.
            viewModel = (BaseViewModel)modelClass.getConstructor(Application.class).newInstance(application);
         } catch (NoSuchMethodException e) {
            Exceptions2.rethrow("Cannot create an instance of ", modelClass, e);
            return null;
         } catch (IllegalAccessException e) {
            Exceptions2.rethrow("Cannot create an instance of ", modelClass, e);
            return null;
         } catch (InstantiationException e) {
            Exceptions2.rethrow("Cannot create an instance of ", modelClass, e);
            return null;
         } catch (InvocationTargetException e) {
            Exceptions2.rethrow("Cannot create an instance of ", modelClass, e);
            return null;
         }
         viewModel.getClass();
         return viewModel;
      }
      return FocusChecks.newInstanceOf(modelClass);
   }
}
