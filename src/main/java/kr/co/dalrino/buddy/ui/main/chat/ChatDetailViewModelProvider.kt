/*
 * Supplies a ChatDetailViewModel when invoked by asking Koin to resolve it in the owner's
 * ViewModelStore; a null qualifier or parameters is passed through unchanged.
 */
package kr.co.dalrino.buddy.ui.main.chat

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatDetailViewModelProvider (
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<ChatDetailViewModel> {

  override fun invoke(): ChatDetailViewModel {
    return owner.getViewModel(qualifier, ChatDetailViewModel::class, parameters)
  }
}
