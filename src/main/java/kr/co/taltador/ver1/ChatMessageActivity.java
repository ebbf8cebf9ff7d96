/*
 * Runs one chat conversation screen for a single target ID taken from the launching intent. The
 * screen starts by polling AppInitializer for the chat room; once the room exists, initChatView
 * wires the list and input and loads the messages. Text, photo and point sends all post to the
 * same send endpoint and report back through onCommandCompleted, keyed by the command tag each
 * sender sets. Menu actions cover profile, PDF export of the stored history, block, report and
 * leaving the room. Camera, album and export first check permissions and run again from
 * onRequestPermissionsResult once every permission is granted.
 */
package kr.co.taltador.ver1;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.pattern.Command;
import app.pattern.EventDispatcher;
import app.pattern.JSONCommand;
import app.pattern.SimpleCommand;

import buddy.app.core.main.ChatLayoutRunnable;
import buddy.app.core.main.ChatListTouchListener;
import buddy.app.core.main.MessageLoadTask;
import buddy.app.core.main.MoveButtonClickListener;
import buddy.app.core.main.ReportDoneClickListener;
import buddy.app.core.main.ReportItemClickListener;
import buddy.app.core.main.SendPointClickListener;
import buddy.app.core.main.base.BaseActivity;
import buddy.app.core.main.base.DatabaseTask;
import buddy.app.core.main.databinding.ActivityChatMessageBinding;
import buddy.app.core.main.db.ChatDatabase;
import buddy.app.core.main.manager.ApiUrlBuilder;
import buddy.app.core.main.manager.AppInitializer;
import buddy.app.core.main.manager.UserSession;
import buddy.app.core.main.span.MenuIconSpan;

import common.util.FileHelper;
import common.util.AppLog;
import common.util.DialogHelper;
import common.util.JsonHelper;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;
import kr.co.taltador.ver1.db.ChatMessage;

import m.f.d.k.d;

public class ChatMessageActivity extends BaseActivity<ActivityChatMessageBinding>
														implements View.OnClickListener, Command.OnCommandCompletedListener, EventDispatcher.OnEventDispatchedListener

{
	/**
	 * Handler and runnable used by waitForMessageManager to re-poll for the chat room every 500 ms
	 * until it appears or the retry limit is reached.
	 */
	public Handler handler = new Handler();
	public Runnable pollRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			waitForMessageManager();
		}
	};
	public CursorAdapter chatAdapter;
	public String targetId;
	/**
	 * Sequence value sent as "seq" with every text, photo and point send; restored from the saved
	 * state in onCreate.
	 */
	public long lastSeq;
	public AppInitializer.ChatRoom chatRoom;
	public SQLiteDatabase database;
	/**
	 * Guards stopObserving so that unregistering from event 1 happens at most once per set of the
	 * flag.
	 */
	public boolean observing;
	/**
	 * Report type and text from the last reportMessage call, kept so the retry button after a
	 * failed report can resend the same values.
	 */
	public String reportType;
	public String reportText;
	/**
	 * Set in onDestroy; a pending poll or a late command callback checks it and returns, so
	 * neither touches a destroyed screen.
	 */
	public boolean finished;
	public boolean isFemale;
	/**
	 * Counts failed chat room lookups in waitForMessageManager; it is never reset here, so after
	 * the limit every further miss goes straight to the event wait.
	 */
	public int retryCount;
	/**
	 * True while a send request is in flight; the send and gift buttons ignore taps until
	 * onCommandCompleted clears it for tags 1, 5 and 6.
	 */
	public boolean sending;
	/**
	 * Output URI handed to the camera app; kept in the saved state because the activity can be
	 * recreated while the camera is in front.
	 */
	public Uri captureUri;
	public Point viewSize;

	/**
	 * Static target ID of the chat that is currently open, set in onCreate and cleared in
	 * onDestroy only when it still matches this screen's target.
	 */
	public static String activeTargetId;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_chat_message;
	}

	@Override
	public void onInitToolbar(Toolbar toolbar, CustomFontTextView txv, CustomFontTextView txv2) {
		setBackButtonVisible(true);
	}

	@Override
	public String getScreenName() {
		return "\uCC44\uD305";
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding.b(this);

		AppLog.log("Buddy_LifeCycle", "onCreate");

		finished = false;

		// Restores the values written in onSaveInstanceState, so a camera result still finds its
		// output file after recreation.
		if (savedInstanceState != null)
		{
			lastSeq = savedInstanceState.getLong("lastSeq");
			String uriString = savedInstanceState.getString("captureUri");
			if (uriString != null) {
				captureUri = Uri.parse(uriString);
			}
		}

		initToolbar();

		getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);

		Intent intent = getIntent();
		targetId = intent.getStringExtra("targetId");


		// 노티 클리어
		try
		{
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel("DatalkChat", Integer.valueOf(targetId));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		activeTargetId = targetId;
		// Setup continues only through waitForMessageManager, which calls initChatView once a chat
		// room for targetId is available.
		waitForMessageManager();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putLong("lastSeq", lastSeq);
		if (captureUri != null)
		{
			outState.putString("captureUri", captureUri.toString());
		}
	}

	/**
	 * Builds the chat UI; both callers invoke it only after chatRoom is non-null. It refreshes the
	 * room, reads the gender for the profile screen, sets the title, and adds a header view and a
	 * 7 dp footer to the list. It keeps the send button disabled while the input is empty, posts
	 * the layout runnable and starts the message load.
	 */
	public void initChatView()
	{
		AppInitializer.getInstance().refreshChatRoom(this, chatRoom);

		String strGender = JsonHelper.getJsonString(chatRoom.getInfo(), "gender");
		// Any gender value other than exactly "female", including a missing one, leaves isFemale
		// false.
		isFemale = "female".equals(strGender);

		((TextView)findViewById(R.id.tvToolbarTitle)).setText(chatRoom.getNickname());

		binding.listView.setOnTouchListener(new ChatListTouchListener(this));
		binding.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

		if (binding.listView != null)
			binding.listView.addHeaderView(getLayoutInflater().inflate(R.layout.view_chat_header, null, false));
		if (binding.listView != null)
		{
			LinearLayout footer = new LinearLayout(this);
			footer.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, JsonHelper.dpToPx(this, 7)));
			binding.listView.addFooterView(footer);
		}

		binding.btnSend.setEnabled(false);
		binding.btnSend.setOnClickListener(this);
		binding.btnGift.setOnClickListener(this);
		binding.etMessage.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after)
			{
			}

			// The button tracks the raw length, so whitespace-only input enables it; onClick then
			// trims the text and ignores the tap.
			public void onTextChanged(CharSequence s, int start, int before,
									  int count)
			{
				int length = s.toString().length();
				binding.btnSend.setEnabled(length > 0);
			}
		});
		findViewById(R.id.btn_plus).setOnClickListener(this);

		// Posted rather than run directly, so it executes after the current pass of the message
		// loop, once the views added above are attached.
		new Handler().post(new ChatLayoutRunnable(this));

		new MessageLoadTask(ChatMessageActivity.this, false, true).execute();
	}

	/**
	 * Each miss increments retryCount; misses 1 to 6 re-post the poll 500 ms later, so polling
	 * lasts about 3 seconds. The 7th miss stops polling, registers for event 6 and asks
	 * AppInitializer to load the rooms; onEventDispatched then finishes the setup.
	 */
	public void waitForMessageManager()
	{
		if (finished || isFinishing())
			return;

		// poll for the chat room a few times, then wait for the message manager to be ready
		chatRoom = AppInitializer.getInstance().getChatRoom(targetId);
		if (chatRoom == null)
		{
			retryCount++;

			// Dropping any queued poll before posting keeps at most one poll pending, even if this
			// method is entered again from elsewhere.
			handler.removeCallbacks(pollRunnable);
			if (retryCount > 6)
			{
				AppLog.log("Buddy_LifeCycle", "Wait MsgMngrReady");
				EventDispatcher.getInstance().registerObserver(6, this);
				AppInitializer.getInstance().loadChatRooms(this);
			}
			else
				handler.postDelayed(pollRunnable, 500);
		}
		else
		{
			initChatView();
		}
	}

	/**
	 * The early return makes repeated calls, such as those from onDestroy and from the event 6
	 * handler, leave the observer list untouched after the first.
	 */
	public void stopObserving()
	{
		if (!observing)
			return;

		observing = false;

		EventDispatcher.getInstance().unregisterObserver(1, this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		finished = true;

		stopObserving();

		// Detaching the cursor lets CursorAdapter close it before the shared database is closed
		// below.
		if (chatAdapter != null)
		{
			chatAdapter.changeCursor(null);
			chatAdapter = null;
		}

		if (database != null)
		{
			ChatDatabase.getInstance().close();
			database = null;
		}

		if (targetId == activeTargetId)
			activeTargetId = null;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Trims the input, ignores an empty result, scrolls to the end and clears the field before
		// the request, so " hi " is sent as "hi". The sending flag blocks a second send until the
		// reply arrives.
		case R.id.btn_send:
			if (sending)
				return;
			if (chatAdapter == null)
				return;

			String message = binding.etMessage.getText().toString().trim();
			if (message.length() == 0)
				return;

			binding.listView.setSelection(chatAdapter.getCount());

			sending = true;
			binding.etMessage.setText("");
			sendText(message, false);
			break;
		// Shows the point dialog; SendPointClickListener receives the inflated view so it can read
		// the entered amount when the user confirms.
		case R.id.btn_gift:
			if (sending)
				return;
			if (chatAdapter == null)
				return;

			LayoutInflater layoutInflater = getLayoutInflater();
			final LinearLayout alertView = (LinearLayout)layoutInflater.inflate(R.layout.alert_send_point, null);


			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(ApiUrlBuilder.getString(R.string.text_give_points));
			builder.setView(alertView);
			builder.setNegativeButton(ApiUrlBuilder.getString(R.string.btn_cancel), null);
			builder.setPositiveButton(ApiUrlBuilder.getString(R.string.btn_send2), new SendPointClickListener(this, alertView));
			builder.show();

			break;
		case R.id.btn_plus:
			String[] items = new String[]
					{
							ApiUrlBuilder.getString(R.string.text_from_album),
							ApiUrlBuilder.getString(R.string.text_take_photo)
					};

			builder = new AlertDialog.Builder(this);
			builder.setTitle(ApiUrlBuilder.getString(R.string.text_send_photo));
			builder.setItems(items, new android.content.DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Item 0 opens the album picker and item 1 the camera, matching the order of
					// the items array.
					switch (which)
					{
					case 0:
						pickImage(false);
						break;
					case 1:
						pickImage(true);
						break;
					}
				}
			});
			builder.setNegativeButton(ApiUrlBuilder.getString(R.string.btn_cancel), null);
			builder.show();
			break;
		// The tapped photo view carries its image URL as its tag, and that URL is passed as the
		// only entry to the photo viewer.
		case R.id.iv_message_photo:
			if (PhotoViewActivity.showPhotoRequiredDialog(this, true))
			{
				String[] imageUrls = new String[]
				{
					(String)v.getTag()
				};

				Intent intent = new Intent(this, PhotoViewActivity.class);
				intent.putExtra("nickName", chatRoom.getNickname());
				intent.putExtra("imageUrls", imageUrls);
				intent.putExtra("index", 0);
				intent.putExtra("chatPhoto", true);
				startActivity(intent);
			}
			break;
		case R.id.iv_photo:
			openProfile();
			break;
		}
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		finish();
		return true;
	}

	/**
	 * Handles every request started here, dispatching on the tag its sender set: 1 text, 5 photo,
	 * 6 point, 3 report, 4 block. It returns at once after onDestroy, and it hides the progress
	 * dialog before any branch.
	 */
	@Override
	public void onCommandCompleted(Command command)
	{
		if (finished)
			return;

		DialogHelper.hideProgress();

		switch (((SimpleCommand)command).tag)
		{
		case 1:
		case 5:
		case 6:
		{
			final JSONCommand jCommand = (JSONCommand)command;
			sending = false;

			if (jCommand.getErrorCode() != 0)
			{
				int resultCode = jCommand.getCode();
				// Code 2126 offers to move away via MoveButtonClickListener. Code 2128 asks for
				// confirmation and resends the same payload with confirm set to true.
				if (resultCode == 2126)
				{
					DialogHelper.showConfirm(ChatMessageActivity.this, "", jCommand.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_move), ApiUrlBuilder.getString(R.string.btn_cancel), new MoveButtonClickListener(this), null);
				}
				else if (resultCode == 2128)
				{
					DialogHelper.showConfirm(ChatMessageActivity.this, "", jCommand.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_send2), ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							// do same, but with confirm = 1;
							if (jCommand.tag == 1)
								sendText((String)jCommand.data, true);
							else if (jCommand.tag == 5)
								sendPhoto((Bitmap)jCommand.data, true);
							else if (jCommand.tag == 6)
								sendPoint((Integer)jCommand.data, true);
						}
					}, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
						}
					});
				}
				else
				{
                    switch (jCommand.getCode())
                    {
                        default:
                            DialogHelper.showAlert(this, "", jCommand.getErrorMsg());
                            break;
                    }
				}
				return;
			}

			// A successful send merges the response body into the stored messages for this target,
			// then raises event 16 for listeners.
			AppInitializer.getInstance().addMessages(null, targetId, jCommand.getBody());
			EventDispatcher.getInstance().dispatchEvent(16, null);
			break;
		}
		case 2:
		{
			JSONCommand jCommand = (JSONCommand)command;
			if (jCommand.getErrorCode() != 0)
			{
				DialogHelper.showAlert(this, "", jCommand.getErrorMsg());
				return;
			}
			DialogHelper.showNotice(this, "", jCommand.getErrorMsg(), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					finish();
				}
			});
			break;
		}
		case 3:
		{
			JSONCommand jCommand = (JSONCommand)command;
			if (jCommand.getErrorCode() == 0)
			{
				DialogHelper.showNotice(this, "", jCommand.getErrorMsg(), new ReportDoneClickListener(this));
			}
			else
			{
				// On failure the retry button calls reportMessage again with the fields it saved,
				// repeating the same report.
				DialogHelper.showConfirm(this, "", jCommand.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{
						reportMessage(reportType, reportText);
					}
				}, null);
			}
			break;
		}
		case 4:
		{
			JSONCommand jCommand = (JSONCommand)command;
			if (jCommand.getErrorCode() == 0)
			{
				DialogHelper.showNotice(this, "", jCommand.getErrorMsg(), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						finish();
					}
				});
			}
			else
			{
				DialogHelper.showConfirm(this, "", jCommand.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{
						blockUser();
					}
				}, null);
			}
			break;
		}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0, R.id.action_view_profile, 1, makeMenuTitle(R.drawable.icon_line_ic_profile_line, getResources().getString(R.string.action_view_profile)));
		menu.add(0, R.id.action_export_chat, 2, makeMenuTitle(R.drawable.icon_line_ic_savetalk_line, getResources().getString(R.string.export_chat)));
		menu.add(0, R.id.action_block, 3, makeMenuTitle(R.drawable.icon_line_ic_deny_line, getResources().getString(R.string.action_block)));
		menu.add(0, R.id.action_report, 4, makeMenuTitle(R.drawable.icon_line_ic_report_line, getResources().getString(R.string.action_report)));
		menu.add(0, R.id.action_quit, 5, makeMenuTitle(R.drawable.icon_line_ic_exit_line, getResources().getString(R.string.action_quit)));

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Prefixes the title with four spaces and puts a MenuIconSpan for the drawable over the first
	 * space only, so the other three spaces separate it from the text.
	 */
	public final CharSequence makeMenuTitle(int drawableId, String title)
	{
		String tempStr = "    ";

		SpannableString ss = new SpannableString(tempStr + title);
		MenuIconSpan span = new MenuIconSpan(this, drawableId);
		ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ss;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_quit:
				DialogHelper.showConfirm(this, "", getString(R.string.text_quit_chatroom), ApiUrlBuilder.getString(R.string.btn_quit), ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						leaveChatRoom(true);
					}
				}, null);

				break;
			case R.id.action_report:
				confirmBlockOrReport(true);
				break;
			case R.id.action_block:
				confirmBlockOrReport(false);
				break;
			case R.id.action_export_chat:
				exportChat();
				break;
			case R.id.action_view_profile:
				openProfile();
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows a tip about saving the chat first, then on OK either lists the six report reasons,
	 * handled by ReportItemClickListener, or asks to confirm the block before calling blockUser.
	 */
	public void confirmBlockOrReport(final boolean report)
	{
		String messageString = getString(report ? R.string.message_save_chat_report_in_chatrom :
				R.string.message_save_chat_block_in_chatrom);
		messageString += "\n\n" + getString(R.string.message_how_to_save_chat_in_chatrom);

		DialogHelper.showConfirm(this, getString(R.string.title_didyouknow), messageString, ApiUrlBuilder.getString(R.string.btn_ok),
				ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				if (report)
				{
					String[] items = new String[]
							{
									getString(R.string.text_report_1),
									getString(R.string.text_report_2),
									getString(R.string.text_report_3),
									getString(R.string.text_report_4),
									getString(R.string.text_report_5),
									getString(R.string.text_report_etc)
							};

					AlertDialog.Builder builder = new AlertDialog.Builder(ChatMessageActivity.this);
					builder.setTitle(R.string.text_report);
					builder.setItems(items, new ReportItemClickListener(ChatMessageActivity.this));

					builder.setNegativeButton(getString(R.string.text_cancel), null);
					builder.show();
				}
				else
				{
					DialogHelper.showConfirm(ChatMessageActivity.this, "", ApiUrlBuilder.getString(R.string.text_confirm_block),
							ApiUrlBuilder.getString(R.string.text_block),
							ApiUrlBuilder.getString(R.string.text_cancel),
							new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							blockUser();
						}
					},
							null);
				}
			}
		}, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
	}

	/**
	 * The database task deletes this room's stored chat; afterwards the room is dropped from
	 * AppInitializer, event 20 is raised with the target ID when dispatch is true, and the screen
	 * closes.
	 */
	public void leaveChatRoom(final boolean dispatch)
	{
		getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);

		new DatabaseTask(true)
		{
			@Override
			public Boolean doInDatabase(SQLiteDatabase db, Object[] params)
			{
				// This local takes the value passed to execute and shadows the field; onResult
				// below reads the activity's field.
				String targetId = (String)params[0];
				ChatDatabase.deleteChatRoom(db, targetId);
				return true;
			}

			@Override
			public void onResult(Boolean result)
			{
				super.onResult(result);
				AppInitializer.getInstance().removeChatRoom(targetId);
				DialogHelper.hideProgress();
				if (dispatch)
					EventDispatcher.getInstance().dispatchEvent(20, targetId);
				finish();
			}
		}.execute(targetId);
	}

	/**
	 * Marks a send in flight and posts the bitmap as a JPEG "file" part with type "photo". The
	 * bitmap is kept in command.data so a 2128 reply can resend it with confirm set to true.
	 */
	public void sendPhoto(Bitmap bitmap, boolean confirm)
	{
		sending = true;
		getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);

		JSONCommand command;

		command = new JSONCommand(this, ApiUrlBuilder.getApiUrl("lobby/send"));
		command.data = bitmap;
		command.addJPGBitmapVariable("file", bitmap);
		command.addPostBodyVariable("type", "photo");
		command.addPostBodyVariable("confirm", confirm ? "1" : "0");
		command.addPostBodyVariable("member", targetId);
		command.addPostBodyVariable("seq", lastSeq + "");
		command.setOnCommandResult(this);
		command.tag = 5;
		command.execute();
	}

	public void exportChat()
	{

		// Request code 3 ties this check to onRequestPermissionsResult, which calls exportChat
		// again once all permissions are granted. If the app details settings screen cannot be
		// opened, the general applications settings list is opened instead.
		if (!JsonHelper.checkPermissions(this, 3, new AlertDialog.Builder(this)
				.setMessage(R.string.str_request_permission_album)
				.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						try
						{
							Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							intent.setData(Uri.parse("package:" + getPackageName()));
							startActivity(intent);
						}
						catch(ActivityNotFoundException e)
						{
							e.printStackTrace();
							Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
							startActivity(intent);
						}
					}
				})
				.setNegativeButton(R.string.btn_cancel, null)
				.create(),
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
				))
		{
			return;
		}

		// Reads every stored message for this target into text lines, draws them onto one PDF page
		// and writes it under the app's documents export folder. onResult then offers the file to
		// a share chooser.
		new DatabaseTask(false, true, this)
		{
			public String targetPdf = null;

			@Override
			public Boolean doInDatabase(SQLiteDatabase db, Object[] params)
			{
				Cursor cursor;

				String log_message;
				String log_return;
				String targetId;
				final int INBOUND = 1;

				cursor = ChatDatabase.getMessages(db, ChatMessageActivity.this.targetId);

				StringBuilder sb = new StringBuilder();
				// Starts at 1 and adds one per message, so page height is lines times 40 with a
				// floor of 1000: 30 messages give 31 lines and 1240 points, while 10 messages give
				// 440, raised to 1000.
				int lineCount = 1;
				while (cursor.moveToNext())
				{
					lineCount++;

					long timeValue = cursor.getLong(cursor.getColumnIndex("time"));
					log_message = cursor.getString(cursor.getColumnIndex("message"));
					log_return = cursor.getString(cursor.getColumnIndex("imageUrl"));
					String log_method = JsonHelper.formatTime(ChatMessageActivity.this, timeValue, getString(R.string.str_time_chat_message));

					targetId = cursor.getString(cursor.getColumnIndex("targetId"));
					int direction = cursor.getInt(3);

					// directions are numbered from 1 in declaration order
					int nDirection = ChatMessage.Direction.values()[direction].ordinal() + 1;

					String nickName = JsonHelper.getJsonString(UserSession.getInstance().profile, "nickname");
					if (nDirection == INBOUND)
					{
						nickName = chatRoom.getNickname() + "(" + targetId + ")";
					}
					else
					{
						nickName = nickName + "(" + UserSession.getInstance().userId + ")";
					}

					// A row with an image URL is written with a fixed photo label instead of its
					// message text.
					if(!TextUtils.isEmpty(log_return))
					{
						log_message = getString(R.string.btn_tab_photo);
						sb.append(log_method + "  " + nickName + "  " + log_message + "\n");

					}
					else
					{
						sb.append(log_method + "  " + nickName + "  " + log_message + "\n");
					}
				}

				PdfDocument document = new PdfDocument();

				int contentHeight = lineCount * 40;
				if(contentHeight < 1000)
					contentHeight = 1000;

				PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(600, contentHeight, 1).create();

				PdfDocument.Page page = document.startPage(pageInfo);

				Canvas canvas = page.getCanvas();


				if (!TextUtils.isEmpty(sb.toString()))
				{
					try
					{
						Paint paint = new Paint();
						paint.setStyle(Paint.Style.FILL);
						paint.setAntiAlias(true);
						paint.setColor(Color.BLACK);
						paint.setTextSize(5);


						TextView tv = new TextView(ChatMessageActivity.this);
						tv.setTextColor(Color.BLACK);

						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT );

						layoutParams.setMargins(5, 2, 0, 0);
						tv.setLayoutParams(layoutParams);

						tv.setTextSize(5);
						tv.setText(sb.toString());


						tv.setDrawingCacheEnabled(true);

						// Measuring and laying out the TextView at the exact page size lets it
						// wrap the lines to the 600-point width before it draws onto the page
						// canvas.
						tv.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
								View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));

						tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

						tv.draw(canvas);
						tv.setDrawingCacheEnabled(false);


						document.finishPage(page);


						FileHelper.makeDirs(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + FileHelper.convertPath("/export/"));

						String targetPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
								+ FileHelper.convertPath("/export/");
						// The file name uses the current time in the chat time format, so each
						// export usually gets its own file.
						targetPdf = targetPath + "/datalk_"
								+ JsonHelper.formatTime(ChatMessageActivity.this, System.currentTimeMillis(), getString(R.string.str_time_chat_message)) + ".pdf";

						File filePath = new File(targetPdf);

						document.writeTo(new FileOutputStream(filePath));

						AppLog.log("Buddy_Comm", "targetPdf = " + targetPdf);
					}
					catch(Throwable e)
					{
						d.a().c(e);
						e.printStackTrace();
					}
				}
				else
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							DialogHelper.showAlert(ChatMessageActivity.this, "", getString(R.string.text_no_message));
						}
					});

				return null;
			}

			@Override
			public void onResult(Boolean result)
			{
				super.onResult(result);

				// A null or empty path means nothing was exported, so only the progress dialog is
				// hidden.
				boolean empty = (targetPdf == null || targetPdf.length() == 0);
				if (!empty)
				{
					File file = new File(targetPdf);
					Uri uri;

					Intent intent = new Intent(Intent.ACTION_SEND);

					// From Android 7 a file URI passed to another app throws, so a content URI
					// from the app's FileProvider, with authority package name plus ".provider",
					// is used instead.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						uri = FileProvider.getUriForFile(ChatMessageActivity.this, getPackageName() + ".provider", file);

					}
					else
					{
						uri = Uri.fromFile(file);
					}

					intent.putExtra(Intent.EXTRA_STREAM, uri);

					intent.setType("application/pdf");
					startActivity(Intent.createChooser(intent, getResources().getString(R.string.text_multi_memo_btn_send)));
				}

				DialogHelper.hideProgress();
			}
		}.execute();
	}

	public void blockUser()
	{
		getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);

		JSONCommand command = new JSONCommand(this, ApiUrlBuilder.getApiUrl("lobby/block"));
		command.addPostBodyVariable("member", targetId);
		command.tag = 4;
		command.setOnCommandResult(this);
		command.execute();
	}

	/**
	 * Type "3" requires non-empty text and is the only type that posts it. Type and text are saved
	 * before the request so a failure reply can retry them.
	 */
	public void reportMessage(String type, String text)
	{
		if ("3".equals(type) && JsonHelper.isEmpty(text))
		{
			DialogHelper.showAlert(this, "", getString(R.string.text_type_contents));
			return;
		}
		getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);

		reportType = type;
		reportText = text;

		JSONCommand command = new JSONCommand(this, ApiUrlBuilder.getApiUrl("lobby/report"));
		command.addPostBodyVariable("member", targetId);
		command.addPostBodyVariable("type", type);
		if ("3".equals(type))
			command.addPostBodyVariable("text", text);
		command.tag = 3;
		command.setOnCommandResult(this);
		command.execute();
	}

	/**
	 * Posts the amount with type "point"; the Integer kept in command.data lets a 2128 reply
	 * resend the same amount with confirm set to true.
	 */
	public void sendPoint(Integer point, boolean confirm)
	{
		getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);

		JSONCommand command;

		command = new JSONCommand(this, ApiUrlBuilder.getApiUrl("lobby/send"));
		command.setOnCommandResult(this);
		command.addPostBodyVariable("type", "point");
		command.addPostBodyVariable("member", targetId);
		command.addPostBodyVariable("seq", lastSeq + "");
		command.addPostBodyVariable("point", point + "");
		command.addPostBodyVariable("confirm", confirm ? "1" : "0");
		command.tag = 6;
		command.data = point;
		command.execute();
	}

	/**
	 * Shows no progress dialog; onClick has already set sending. The message goes as "message[]"
	 * and is kept in command.data for a confirmed resend.
	 */
	public void sendText(String message, boolean confirm)
	{
		JSONCommand command;

		command = new JSONCommand(this, ApiUrlBuilder.getApiUrl("lobby/send"));
		command.tag = 1;
		command.data = message;
		command.addPostBodyVariable("type", "text");
		command.addPostBodyVariable("confirm", confirm ? "1" : "0");
		command.addPostBodyVariable("member", targetId);
		command.addPostBodyVariable("seq", lastSeq + "");
		command.addPostBodyVariable("message[]", message);
		command.setOnCommandResult(this);
		command.execute();
	}

	@Override
	public void onEventDispatched(int eventCode, Object eventData)
	{
		switch (eventCode)
		{
			// Null data makes the screen look the room up again, falling back to the same event 6
			// wait as waitForMessageManager when it is still missing. A room for this target
			// replaces chatRoom and reloads the messages; rooms for other targets are ignored.
			case 1:
				AppInitializer.ChatRoom newRoom = (AppInitializer.ChatRoom)eventData;
				if (newRoom == null)
				{
					chatRoom = AppInitializer.getInstance().getChatRoom(targetId);
					if (chatRoom == null)
					{
						AppLog.log("Buddy_LifeCycle", "Wait MsgMngrReady");
						EventDispatcher.getInstance().registerObserver(6, this);
						AppInitializer.getInstance().loadChatRooms(this);
					} else
						AppInitializer.getInstance().refreshChatRoom(this, chatRoom);
				} else if (targetId.equals(newRoom.targetId))
				{
					this.chatRoom = newRoom;
					new MessageLoadTask(ChatMessageActivity.this, false, true).execute();
				}
				break;
			// Unregisters itself first so this runs once per registration. If the room is still
			// absent after loading, a notice closes the screen; otherwise setup completes.
			case 6:
				AppLog.log("Buddy_LifeCycle", "handleMsgMngrReady");

				EventDispatcher.getInstance().unregisterObserver(6, this);

				chatRoom = AppInitializer.getInstance().getChatRoom(targetId);
				stopObserving();

				if (chatRoom == null)
				{
					DialogHelper.hideProgress();
					DialogHelper.showNotice(this, "", ApiUrlBuilder.getString(R.string.text_fail_to_read_data), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							finish();
						}
					});
				} else
					initChatView();
				break;
		}
	}

	/**
	 * Needs a non-empty profile on the room. It passes the room's seq under a key built from the
	 * target ID, and request code 106 lets the profile screen close this chat by returning result
	 * 1.
	 */
	public void openProfile()
	{
		if (JsonHelper.isEmpty(chatRoom.profile))
		{
			DialogHelper.showAlert(this, "", getString(R.string.text_no_profile));
			return;
		}

		Intent intent = new Intent(this, ProfileDetailActivity.class);
		intent.putExtra("idx", chatRoom.targetId);
		intent.putExtra("isFemale", isFemale);
		intent.putExtra("Seq_" + chatRoom.targetId, chatRoom.seq + "");
		startActivityForResult(intent, 106);
	}

	public void pickImage(boolean isCamera)
	{
		// Cleared first so an album pick, which leaves it null, is read from the result intent in
		// onActivityResult.
		captureUri = null;
		if (isCamera)
		{
			if (!JsonHelper.checkPermissions(this, 1, new AlertDialog.Builder(this)
					.setMessage(R.string.str_request_permission_camera)
					.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							try
							{
								Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								intent.setData(Uri.parse("package:" + getPackageName()));
								startActivity(intent);
							}
							catch(ActivityNotFoundException e)
							{
								e.printStackTrace();
								Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
								startActivity(intent);
							}
						}
					})
					.setNegativeButton(R.string.btn_cancel, null)
					.create(),
					Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
			))
			{
				return;
			}


			// Makes sure the pictures subfolder exists before the camera is asked to write the
			// capture file.
			String dirPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + FileHelper.convertPath("/Buddy/");
			FileHelper.makeDirs(dirPath);

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String filePath = ApiUrlBuilder.getCaptureFilePath(getApplicationContext());
			// From Android 7 the camera gets a FileProvider content URI and read/write grant
			// flags; older versions use a plain file URI.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			{
				intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

				File newfile = new File(filePath);
				captureUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newfile);

			}
			else
			{
				captureUri = Uri.fromFile(new File(filePath));
				intent.putExtra("return-data", true);
			}

			AppLog.debug(captureUri.toString());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
			startActivityForResult(intent, 105);
		}
		else
		{
			if (!JsonHelper.checkPermissions(this, 2, new AlertDialog.Builder(this)
					.setMessage(R.string.str_request_permission_album)
					.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							try
							{
								Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								intent.setData(Uri.parse("package:" + getPackageName()));
								startActivity(intent);
							}
							catch(ActivityNotFoundException e)
							{
								e.printStackTrace();
								Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
								startActivity(intent);
							}
						}
					})
					.setNegativeButton(R.string.btn_cancel, null)
					.create(),
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
			))
			{
				return;
			}


			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.setType("image/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(intent, 100);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
			case 100: // from album
				if (resultCode == Activity.RESULT_OK)
				{
					// an image return
					Uri uri = captureUri == null ? data.getData() : captureUri;

					Intent intent = new Intent(this, PhotoUploadActivity.class);

					intent.setData(uri);
					intent.putExtra("checkOnly", true);

					startActivityForResult(intent, 104);
				}
				break;
			case 104:
				if (resultCode == Activity.RESULT_OK)
				{
					loadImageFromUri(data.getData());
				}
				break;
			// The camera writes to the EXTRA_OUTPUT URI, so the image is read from captureUri and
			// not from the result intent.
			case 105: // from camera
				if (resultCode == Activity.RESULT_OK)
				{
					loadImageFromUri(captureUri);
				}
				break;

			case 106:
				if (resultCode == 1)
				{
					finish();
				}
				super.onActivityResult(requestCode, resultCode, data);
			break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * Decodes the image off the UI thread with JsonHelper.decodeBitmap, passing 1024. A null
	 * bitmap shows the out-of-memory alert; otherwise it is sent as a photo with confirm false.
	 */
	public void loadImageFromUri(Uri uri)
	{
		final String message = getString(R.string.text_loading);
		DialogHelper.showProgress(this, false);
		new AsyncTask<Uri, Void, Bitmap>()
		{
			protected Bitmap doInBackground(Uri[] params)
			{
				return JsonHelper.decodeBitmap(getApplicationContext(), params[0], 1024);
			}

			protected void onPostExecute(Bitmap result)
			{
				DialogHelper.hideProgress();
				if (result == null)
				{
					DialogHelper.showAlert(ChatMessageActivity.this, "", ApiUrlBuilder.getString(R.string.text_out_of_memory));
					return;
				}

				sendPhoto(result, false);
			}
		}.execute(uri);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String permissions[], @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults == null)
		{
			return;
		}
		// A single denied permission stops here, so the action is not retried.
		for (int i = 0; i < grantResults.length; i++)
		{
			if (grantResults[i] == PackageManager.PERMISSION_DENIED)
			{
				return;
			}
		}
		// Request codes match the permission checks: 1 camera, 2 album, 3 export. Each reruns its
		// method, which checks the permissions again before acting.
		switch (requestCode)
		{
			case 1:
				pickImage(true);
				break;
			case 2:
				pickImage(false);
				break;
			case 3:
				exportChat();
				break;
		}
	}
}
