/*
 * Turns off the activity view model's data-progress flag.
 */
package kr.co.dalrino.buddy.ui.main.chat

suspend fun resetDataProgress(activity: ChatDetailActivity) {
  activity.viewModel.setDataProgress(false)
}
