/*
 * Declares Koin singletons for the data sources, each built on its first request and shared after
 * that, with every get() resolving a constructor argument by type from the modules loaded
 * alongside this one.
 */
package kr.co.dalrino.buddy.di

import kr.co.dalrino.buddy.data.call.RemoteCallDataSourceImpl
import kr.co.dalrino.buddy.data.chat.RemoteChatDataSourceImpl
import kr.co.dalrino.buddy.data.etc.RemoteEtcDataSourceImpl
import kr.co.dalrino.buddy.data.feed.RemoteFeedDataSourceImpl
import kr.co.dalrino.buddy.data.lobby.LobbyPagingDatasource
import kr.co.dalrino.buddy.data.lobby.RemoteLobbyDataSourceImpl
import kr.co.dalrino.buddy.data.point.RemotePointDataSourceImpl
import kr.co.dalrino.buddy.data.user.RemoteUserDataSourceImpl

import org.koin.dsl.module

val dataSourceModule = module {
    // Each definition is keyed by its concrete Impl class, so injection sites must request that
    // exact type.
    single {
        RemoteUserDataSourceImpl(
            get(),
            get()
        )
    }

    single { RemoteEtcDataSourceImpl(get()) }

    single { RemoteLobbyDataSourceImpl(get()) }

    single { RemoteFeedDataSourceImpl(get()) }

    single { RemotePointDataSourceImpl(get()) }

    single { RemoteChatDataSourceImpl(get()) }

    single { LobbyPagingDatasource(get(), get()) }

    single { RemoteCallDataSourceImpl(get()) }
}
