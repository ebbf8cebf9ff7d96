/*
 * Supplies notice data to NoticeActivity through BaseEtcViewModel. initialize loads the notices
 * with getNotices, and readNotice sends a read mark for one notice index, with both success and
 * failure left unhandled.
 */
package kr.co.dalrino.buddy.ui.main.etc.notice

import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.ui.main.etc.BaseEtcViewModel

class NoticeViewModel(
	lobbyRepository: LobbyRepository,
	private val etcRepository: EtcRepository,
	userRepository: UserRepository
) : BaseEtcViewModel(etcRepository, lobbyRepository, userRepository) {

	fun readNotice(index: Int) {
		etcRepository.readNotice(index).call(disposeBag, onSuccess = {}, onFailure = {})
	}

	fun initialize() {
		getNotices()
	}
}
