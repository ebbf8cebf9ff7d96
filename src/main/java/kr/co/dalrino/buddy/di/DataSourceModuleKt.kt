/*
 * Koin module that registers each remote data source as a singleton with its API service, so every
 * resolver shares one instance per type. Only the user data source also receives the AppDatabase.
 * The lobby paging source is built from LobbyApiService plus a FriendViewModel.PostMember.
 */
@file:JvmName("DataSourceModuleKt")

package kr.co.dalrino.buddy.di

import kr.co.dalrino.buddy.data.chat.RemoteChatDataSourceImpl
import kr.co.dalrino.buddy.data.etc.RemoteEtcDataSourceImpl
import kr.co.dalrino.buddy.data.feed.RemoteFeedDataSourceImpl
import kr.co.dalrino.buddy.data.lobby.LobbyPagingDatasource
import kr.co.dalrino.buddy.data.lobby.RemoteLobbyDataSourceImpl
import kr.co.dalrino.buddy.data.point.RemotePointDataSourceImpl
import kr.co.dalrino.buddy.data.service.ChatApiService
import kr.co.dalrino.buddy.data.service.EtcApiService
import kr.co.dalrino.buddy.data.service.FeedApiService
import kr.co.dalrino.buddy.data.service.LobbyApiService
import kr.co.dalrino.buddy.data.service.PointApiService
import kr.co.dalrino.buddy.data.service.UserApiService
import kr.co.dalrino.buddy.data.user.RemoteUserDataSourceImpl
import kr.co.dalrino.buddy.databases.AppDatabase
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel

import org.koin.dsl.module

val dataSourceModule = module {
    // RemoteUserDataSource
    single { RemoteUserDataSourceImpl(get<UserApiService>(), get<AppDatabase>()) }

    // RemoteEtcDataSource
    single { RemoteEtcDataSourceImpl(get<EtcApiService>()) }

    // RemoteLobbyDataSource
    single { RemoteLobbyDataSourceImpl(get<LobbyApiService>()) }

    // RemoteFeedDataSource
    single { RemoteFeedDataSourceImpl(get<FeedApiService>()) }

    // RemotePointDataSource
    single { RemotePointDataSourceImpl(get<PointApiService>()) }

    // RemoteChatDataSource
    single { RemoteChatDataSourceImpl(get<ChatApiService>()) }

    // PagingDataSource
    single {
        // Each get must find a definition in some loaded module, or resolution fails when this
        // singleton is first created. Because it is single, the PostMember captured then is reused
        // for the life of the Koin context.
        LobbyPagingDatasource(
            get<LobbyApiService>(),
            get<FriendViewModel.PostMember>()
        )
    }
}
