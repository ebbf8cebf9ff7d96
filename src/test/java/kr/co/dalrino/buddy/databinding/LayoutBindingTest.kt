/*
 * Finds every layout resource that has a generated binding class, inflates it through
 * DataBindingUtil and reflects over the binding for public View fields left null. Failures are
 * collected as strings and asserted once at the end, so a single run reports every broken layout,
 * and the number of layouts bound is pinned.
 */
package kr.co.dalrino.buddy.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.dalrino.buddy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Every layout the binder mapper knows inflates through DataBindingUtil with each view field of its binding set. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * Koin's context is global; stopping it after the test keeps a later test from finding one
     * already started.
     */
    @After fun stop() = stopKoin()

    @Test
    fun everyMappedLayoutBindsAllItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val problems = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            // For example popup_selected becomes PopupSelectedBinding.
            val bindingClass = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            if (runCatching { Class.forName("kr.co.dalrino.buddy.databinding.$bindingClass") }.isFailure) continue
            val binding = try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), FrameLayout(context), false)
            } catch (e: Exception) {
                problems += "$name: ${e.javaClass.simpleName} ${e.message}"; continue
            } ?: continue
            bound++
            var type: Class<*>? = binding.javaClass
            // Fields are read up the class chain to ViewDataBinding, so view fields declared on a
            // superclass of the generated binding are checked too.
            while (type != null && type != ViewDataBinding::class.java) {
                for (f in type.declaredFields) {
                    if (!Modifier.isPublic(f.modifiers) || !View::class.java.isAssignableFrom(f.type)) continue
                    if (f.get(binding) == null && "$name.${f.name}" !in unbound) problems += "$name.${f.name} is null"
                }
                type = type.superclass
            }
        }
        assertEquals(listOf<String>(), problems)
        // Adding or removing a data-binding layout changes this count.
        assertEquals(107, bound)
    }

    // The generated Impl registers R.id.divider twice, so the real compiler leaves this field null too.
    private val unbound = setOf("popup_selected.divider")
}
