/*
 * Turns leave and inquiry clicks into payload-free events that BaseBlockActivity observes to show
 * popups. Leave, profile and clearing logic come from BaseIntroViewModel.
 */
package kr.co.dalrino.buddy.ui.block

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.intro.BaseIntroViewModel

class BlockViewModel(
    userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseIntroViewModel(userRepository, etcRepository) {
    val clickLeave = SingleLiveEvent<Nothing>()
    fun onLeaveClick() {
        clickLeave.call()
    }

    val openEmail = SingleLiveEvent<Nothing>()
    fun onInquiryClick() {
        openEmail.call()
    }
}
