/*
 * Adds nothing to BaseAppViewModel; WebActivity uses only its progress state.
 */
package kr.co.dalrino.buddy.ui.web

import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.BaseAppViewModel

class WebViewModel(userRepository: UserRepository, etcRepository: EtcRepository) : BaseAppViewModel(userRepository, etcRepository)
