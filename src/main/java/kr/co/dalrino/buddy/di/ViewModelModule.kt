/*
 * Registers a Koin factory for each screen's ViewModel so Android screens can obtain them from the
 * dependency graph instead of constructing them. Each entry's `get()` calls pull constructor
 * arguments from definitions registered elsewhere in the graph. The module only takes effect once
 * it is included in the modules passed when Koin is started.
 */
package kr.co.dalrino.buddy.di

import kr.co.dalrino.buddy.ui.block.BlockViewModel
import kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordViewModel
import kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel
import kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel
import kr.co.dalrino.buddy.ui.filter.SearchViewModel
import kr.co.dalrino.buddy.ui.intro.IntroViewModel
import kr.co.dalrino.buddy.ui.join.JoinViewModel
import kr.co.dalrino.buddy.ui.main.MainViewModel
import kr.co.dalrino.buddy.ui.main.VIPStoreViewModel
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel
import kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceViewModel
import kr.co.dalrino.buddy.ui.main.etc.EtcViewModel
import kr.co.dalrino.buddy.ui.main.etc.notice.NoticeViewModel
import kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel
import kr.co.dalrino.buddy.ui.main.etc.service.InquiryViewModel
import kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel
import kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel
import kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel
import kr.co.dalrino.buddy.ui.main.feed.FeedViewModel
import kr.co.dalrino.buddy.ui.main.feed.FeedWriteViewModel
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel
import kr.co.dalrino.buddy.ui.message.MessageViewModel
import kr.co.dalrino.buddy.ui.myprofile.MyProfileViewModel
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel
import kr.co.dalrino.buddy.ui.profile.ProfileViewModel
import kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel
import kr.co.dalrino.buddy.ui.sms.SmsViewModel
import kr.co.dalrino.buddy.ui.web.WebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declared as a top-level `Module` value so the Koin start-up code can list it alongside other
 * modules. Lookups happen lazily, so a missing dependency surfaces only when that ViewModel is
 * first requested, not when the module loads.
 */
val viewModelModule : Module = module {
    // `viewModel` creates the instance through Android's ViewModelProvider, so one instance
    // survives configuration changes within its owner's store. Each `get()` infers its type from
    // the constructor parameter in that position, so the number of `get()` calls must equal the
    // parameter count.
    viewModel { IntroViewModel(get(), get(), get()) }
    viewModel { SmsViewModel(get(), get()) }
    viewModel { SmsSearchViewModel(get(), get()) }
    viewModel { JoinViewModel(get(), get()) }
    viewModel { BlockViewModel(get(), get()) }
    // For example, the five `get()` calls here resolve five parameter types independently. If two
    // parameters share a type, both receive whatever that type's definition supplies.
    viewModel { MainViewModel(get(), get(), get(), get(), get()) }
    viewModel { VIPStoreViewModel(get(), get(), get()) }
    viewModel { FriendViewModel(get(), get(), get()) }
    viewModel { FriendSearchViewModel(get(), get()) }
    viewModel { FeedViewModel(get(), get(), get(), get()) }
    viewModel { FeedWriteViewModel(get(), get(), get()) }
    viewModel { ChatViewModel(get(), get(), get()) }
    viewModel { ChatDetailViewModel(get(), get(), get()) }
    viewModel { EtcViewModel(get(), get(), get()) }
    viewModel { AttendanceViewModel(get(), get(), get()) }
    viewModel { NoticeViewModel(get(), get(), get()) }
    viewModel { StoreViewModel(get(), get(), get()) }
    viewModel { FreeStoreViewModel(get(), get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get()) }
    // Changing a ViewModel's constructor requires updating its entry here, or the code will not
    // compile.
    viewModel { PhotoGalleryViewModel(get(), get()) }
    viewModel { MyProfileViewModel(get(), get()) }
    viewModel { EditMyProfileViewModel(get(), get()) }
    viewModel { EditLocationViewModel(get(), get()) }
    viewModel { EditKeywordViewModel(get(), get()) }
    viewModel { MessageViewModel(get(), get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
    viewModel { ServiceViewModel(get(), get()) }
    viewModel { FAQViewModel(get(), get()) }
    viewModel { InquiryViewModel(get(), get()) }
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { BlockFriendsViewModel(get(), get()) }
    // Nothing here sets a scope beyond the ViewModel's own lifecycle, so unrelated screens each
    // get separate instances.
    viewModel { WebViewModel(get(), get()) }
}
