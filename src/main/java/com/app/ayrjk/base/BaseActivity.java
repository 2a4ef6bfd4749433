/*
 * Builds a screen from the view binding named as its type argument. onCreate inflates that binding
 * by reflection and makes its root the content view. Only then does it call initActivity, so
 * binding and context are ready there. inflateBinding is also used by BaseFragment, which passes
 * its container as the parent.
 */
package com.app.ayrjk.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A screen that inflates its view binding B itself and hands over to {@link #initActivity(Bundle)}. */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;
    public AppCompatActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before inflating, so context is already this activity when initActivity runs.
        context = this;
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    /** Finds the binding class given as the type argument of the base class and calls its static inflate(). */
    @SuppressWarnings("unchecked")
    static <V extends ViewBinding> V inflateBinding(Class<?> type, LayoutInflater inflater, Object... parentArgs) {
        // Walks up from the runtime class, so a subclass further down still finds an argument
        // declared higher up. For example, Main extends BaseActivity<ActivityAaaBinding> resolves
        // to ActivityAaaBinding.inflate(inflater).
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // An argument that is a type variable rather than a Class is skipped, and the walk
                // continues to the next superclass.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        Class<?> bindingClass = (Class<?>) argument;
                        // Without a parent, the one-argument inflate is used. With a parent, the
                        // three-argument form runs with attachToParent false, because the
                        // fragment's view is attached by the fragment machinery, not here.
                        if (parentArgs.length == 0) {
                            return (V) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                        }
                        return (V) bindingClass.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parentArgs[0], false);
                    } catch (ReflectiveOperationException e) {
                        // The cause of an InvocationTargetException is unwrapped, so the exception
                        // thrown inside inflate itself is reported.
                        throw new IllegalStateException("Cannot inflate " + argument, e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
        // Reached when no superclass has a ViewBinding class as its first type argument.
        throw new IllegalStateException("No view binding type on " + type);
    }
}
