/**
 * Supplies the interface text from private three-element String arrays, one array per message,
 * each read by a static getter that indexes it with the shared languageIndex. Position 0 of every
 * array holds English, position 1 Vietnamese typed mostly without diacritics, and position 2
 * Vietnamese with diacritics, so one integer switches the whole table. The getters read
 * languageIndex on every call and cache nothing. A change to it therefore shows in the next string
 * fetched, while strings already returned keep their old language. The class keeps no state
 * besides languageIndex and the arrays.
 */
public final class UiStrings {

	/**
	 * Column selector shared by every getter: 0 picks English, 1 the Vietnamese column written
	 * mostly without diacritics, and 2 the column with diacritics. Any other value, such as 3 or
	 * -1, makes each getter throw ArrayIndexOutOfBoundsException, because nothing checks the value
	 * before the array access. It is public and mutable, so any code may switch the language. It
	 * starts at 0, English.
	 */
	public static int languageIndex = 0;

	/**
	 * Prompt that names three accepted kinds of search input: an ID, a phone number or a real
	 * name. Its place at the top of the table has no effect; only the position inside each array
	 * matters.
	 */
	private static final String[] searchPromptLabels = {
		"Type any thing to search, can be ID, phone number, or realname:",
		"Ban muon tim gi? Ban co the nhap ID, so dien thoai, hay ten that cua nguoi muon tim:",
		"Bạn muốn tìm gì? Bạn có thể nhập ID, số điện thoại, hay tên thật người cần tìm:"
	};

	/**
	 * Every array in this table follows this layout: three entries in language order. Each must
	 * keep exactly that length. Adding a fourth language means adding a fourth entry to every
	 * array; otherwise the getters for the arrays left short throw once languageIndex reaches 3.
	 */
	private static final String[] okLabels = { "OK", "Dong y", "Đồng ý" };

	/**
	 * Bare button word. It is kept apart from addPrefixLabels, which carries a trailing space for
	 * joining a following name.
	 */
	private static final String[] addLabels = { "Add", "Them", "Thêm" };

	/**
	 * Action text naming a single ID, as opposed to the generic word in addLabels.
	 */
	private static final String[] addIdLabels = {
		"Add this ID",
		"Them ID nay",
		"Thêm ID này"
	};

	/**
	 * Ends in a colon in all three columns, so it reads as a caption for a group name given next
	 * to it.
	 */
	private static final String[] newGroupLabels = {
		"To new group:",
		"Vao nhom moi:",
		"Vào nhóm mới:"
	};

	/**
	 * Same text as addFriendDialogLabels. The two are separate arrays, so editing one leaves the
	 * other's wording unchanged.
	 */
	private static final String[] addFriendLabels = {
		"Add friend",
		"Them ban",
		"Thêm bạn"
	};

	/**
	 * Its two Vietnamese entries are identical to those of closeLabels; only column 0 tells the
	 * two apart.
	 */
	private static final String[] cancelLabels = {
		"Cancel", "Dong", "Đóng"
	};

	/**
	 * Message for an ID that is already present. Compare idExistLabels, which has different
	 * English wording and its own getter.
	 */
	private static final String[] idAlreadyAddedLabels = {
		"This ID already added",
		"ID da co san",
		"ID đã có sẵn"
	};

	/**
	 * Progress text ending in an ellipsis in every column.
	 */
	private static final String[] addingFriendLabels = {
		"Adding friend...",
		"Dang them...",
		"Đang thêm..."
	};

	/**
	 * All three columns hold the same word. The array still needs three entries because its getter
	 * indexes it with languageIndex like every other array.
	 */
	private static final String[] chatLabels = { "Chat", "Chat", "Chat" };

	/**
	 * Three arrays hold variants of one phrase: this one is bare, chatToPrefixLabels adds a
	 * trailing space, and chatToColonLabels adds a trailing colon. Pick the variant by how the
	 * text is joined to what follows.
	 */
	private static final String[] chatToLabels = {
		"Chat to", "Chat voi", "Chat với"
	};

	/**
	 * The trailing space lets a name be appended directly. With languageIndex 0 and the ID x42,
	 * concatenation gives "Chat to x42".
	 */
	private static final String[] chatToPrefixLabels = {
		"Chat to ",
		"Chat voi ",
		"Chat với "
	};

	/**
	 * Identical in every column, like chatLabels, but still indexed per language.
	 */
	private static final String[] menuLabels = { "Menu", "Menu", "Menu" };

	private static final String[] newMessageLabels = {
		"New Message",
		"Soan tin",
		"Soạn tin"
	};

	/**
	 * Bare verb. Longer forms live in sendToLabels and sendSmsLabels, each with its own array.
	 */
	private static final String[] sendLabels = { "Send", "Gui", "Gửi" };

	/**
	 * Application name, left the same in every column.
	 */
	private static final String[] viTalkLabels = {
		"ViTalk", "ViTalk", "ViTalk"
	};

	/**
	 * Service name, kept the same in every column and returned as-is by getYahoo.
	 */
	private static final String[] yahooLabels = { "Yahoo!", "Yahoo!", "Yahoo!" };

	/**
	 * Its Vietnamese entries match exitLabels exactly; only column 0 differs, with "Sign out"
	 * against "Exit".
	 */
	private static final String[] signOutLabels = {
		"Sign out", "Thoat", "Thoát"
	};

	/**
	 * The Vietnamese entries reuse the leaving word found in signOutLabels, so this question is
	 * tied to leaving rather than being a generic confirmation.
	 */
	private static final String[] areYouSureLabels = {
		"Are you sure?", "Ban muon thoat?", "Bạn muốn thoát?"
	};

	/**
	 * Pairs with noLabels for two-choice questions. Both are read at languageIndex, so the two
	 * words match as long as the index is not changed between the calls.
	 */
	private static final String[] yesLabels = { "Yes", "Co", "Có" };

	private static final String[] noLabels = { "No", "Khong", "Không" };

	/**
	 * Menu text. insertLabels holds the shorter verb on its own.
	 */
	private static final String[] insertSmileyLabels = {
		"Insert Smiley",
		"Bieu tuong vui",
		"Biểu tượng vui"
	};

	/**
	 * Duplicate wording of addFriendLabels, reached through its own getter, getAddFriendDialog.
	 */
	private static final String[] addFriendDialogLabels = {
		"Add friend",
		"Them ban",
		"Thêm bạn"
	};

	/**
	 * Validation text asking for message content before sending. It ends without punctuation in
	 * every column.
	 */
	private static final String[] typeMessageBeforeSendingLabels = {
		"Type message before sending",
		"Vui long nhap noi dung",
		"Vui lòng nhập nội dung"
	};

	/**
	 * Colon-terminated form of the chat-to phrase, suited to a caption placed before an input.
	 */
	private static final String[] chatToColonLabels = {
		"Chat to:",
		"Chat voi:",
		"Chat với:"
	};

	private static final String[] messageLabels = {
		"Message:",
		"Noi dung:",
		"Nội dung"
	};

	private static final String[] typeIdToSendLabels = {
		"Type ID to send",
		"Nhap ID can gui",
		"Nhập ID cần gừi"
	};

	/**
	 * First of four theme colour names, with greenLabels, silverLabels and pinkLabels. Each has a
	 * getter named after the colour.
	 */
	private static final String[] blueLabels = {
		"Blue",
		"Xanh bien",
		"Xanh biển"
	};

	private static final String[] greenLabels = {
		"Green",
		"Xanh ngoc",
		"Xanh ngọc"
	};

	private static final String[] silverLabels = {
		"Silver",
		"Bac",
		"Bạc"
	};

	private static final String[] pinkLabels = {
		"Pink",
		"Hong",
		"Hồng"
	};

	/**
	 * Caption for the account ID, identical in every column. It ends in a space so a typed value
	 * can follow it.
	 */
	private static final String[] viTalkIdLabels = {
		"ViTalk ID: ",
		"ViTalk ID: ",
		"ViTalk ID: "
	};

	/**
	 * Same text as accountPasswordLabels. The arrays are independent, so changing one leaves the
	 * other as it was.
	 */
	private static final String[] passwordLabels = {
		"Password:",
		"Mat khau:",
		"Mật khẩu:"
	};

	private static final String[] yahooIdLabels = {
		"Yahoo! ID : ",
		"Yahoo! ID: ",
		"Yahoo! ID: "
	};

	private static final String[] accountPasswordLabels = {
		"Password:",
		"Mat khau:",
		"Mật khẩu:"
	};

	/**
	 * Column 0 is longer than the others, which shorten it to the sign-in word shared with
	 * signInLabels and loginLabels.
	 */
	private static final String[] signInToMessengerLabels = {
		"Sign in to Messenger",
		"Dang nhap",
		"Đăng nhập"
	};

	private static final String[] signInLabels = {
		"Sign in",
		"Dang nhap",
		"Đăng nhập"
	};

	/**
	 * Option label with no trailing punctuation in any column.
	 */
	private static final String[] rememberIdLabels = {
		"Remember ID",
		"Nho tai khoan",
		"Nhớ tài khoản"
	};

	private static final String[] invisibileLabels = {
		"Invisibile",
		"Dang nhap an",
		"Đăng nhập ẩn"
	};

	/**
	 * One of two presence choices, with invisibleLabels. getAvailable and getInvisible return
	 * them.
	 */
	private static final String[] availableLabels = {
		"Available",
		"Hien thi",
		"Hiển thị"
	};

	private static final String[] invisibleLabels = {
		"Invisible",
		"An danh",
		"Ẩn danh"
	};

	/**
	 * Ends with a space so an appended ID reads as one phrase: column 0 with x42 gives "Signing as
	 * x42".
	 */
	private static final String[] signingAsLabels = {
		"Signing as ",
		"Dang nhap voi ",
		"Đăng nhập với "
	};

	private static final String[] loginLabels = {
		"Login", "Dang nhap", "Đăng nhập"
	};

	private static final String[] signInNowLabels = {
		"Sign in now!",
		"Dang nhap!",
		"Đăng nhập"
	};

	/**
	 * Vietnamese entries equal those of signOutLabels.
	 */
	private static final String[] exitLabels = { "Exit", "Thoat", "Thoát" };

	private static final String[] getNewIdLabels = {
		"Get new ID",
		"Dang ky",
		"Đăng ký"
	};

	private static final String[] settingsLabels = {
		"Settings",
		"Cai dat",
		"Cài đặt"
	};

	/**
	 * Identical to settingsLabels but reached through its own getter, getSettingsMenu, so the two
	 * can be reworded independently.
	 */
	private static final String[] settingsMenuLabels = {
		"Settings",
		"Cai dat",
		"Cài đặt"
	};

	private static final String[] aboutLabels = {
		"About",
		"Gioi thieu",
		"Giới thiệu"
	};

	private static final String[] viTalkBetaLabels = {
		"ViTalk Beta",
		"ViTalk Beta",
		"ViTalk Beta"
	};

	/**
	 * Success outcome for sending a text message, paired with sendSmsFailedLabels for the failure
	 * case.
	 */
	private static final String[] sendSmsSuccessLabels = {
		"Send SMS completed!",
		"Gui SMS thanh cong!",
		"Gửi SMS thành công"
	};

	private static final String[] sendSmsFailedLabels = {
		"Send SMS failed!",
		"Khong the gui SMS!",
		"Không thể gửi SMS"
	};

	private static final String[] selectLabels = {
		"Select",
		"Chon",
		"Chọn"
	};

	private static final String[] idExistLabels = {
		"ID already exist",
		"ID da ton tai",
		"ID đã tồn tại"
	};

	/**
	 * A question in every column, so it pairs with yesLabels and noLabels for the answer.
	 */
	private static final String[] mustSendSmsLabels = {
		"You must send SMS (500đ) to activate your account. Send now?",
		"Ban phai gui SMS (500đ) kich hoat tai khoan. Gui ngay?",
		"Bạn phải gửi SMS (500đ) kích hoạt tài khoản. Gửi ngay?"
	};

	/**
	 * Sign-in error. wrongYahooCredentialsLabels is the counterpart that names the other service.
	 */
	private static final String[] wrongCredentialsLabels = {
		"Wrong ID or password",
		"Sai ID hoac password",
		"Sai ID hoặc password"
	};

	/**
	 * Yes/no question for an ID already signed in elsewhere. Its getter, getLoginConflictText,
	 * differs in naming from the rest but returns the same kind of value.
	 */
	private static final String[] loginConflictLabels = {
		"This ID is signed in somewhere else. Sign in here?",
		"ID nay dang dang nhap o noi khac. Dang nhap tai day?",
		"ID này đang đăng nhập ở nơi khác. Đăng nhập tại đây?"
	};

	/**
	 * Ends in a colon and space so a detail message can be appended: column 2 with "timeout" gives
	 * "Lỗi: timeout".
	 */
	private static final String[] errorPrefixLabels = { "Error: ", "Loi: ", "Lỗi: " };

	private static final String[] connectionFailedLabels = {
		"Connection failed",
		"Khong the ket noi",
		"Không thể kết nối"
	};

	private static final String[] disconnectedLabels = {
		"Disconnected.",
		"Da ngat ket noi",
		"Đã ngắt kết nối"
	};

	private static final String[] addFriendFailedLabels = {
		"Add friend failed",
		"ID khong ton tai",
		"ID không tồn tại"
	};

	/**
	 * Opening half of a composed message, closed by successSuffixLabels. With languageIndex 0 and
	 * the ID x42, "Add " + "x42" + " success" gives "Add x42 success".
	 */
	private static final String[] addPrefixLabels = {
		"Add ",
		"Them ",
		"Thêm "
	};

	/**
	 * Starts with a space so it can follow a name directly, with no separator added by the caller.
	 */
	private static final String[] successSuffixLabels = {
		" success",
		" thanh cong!",
		" thành công!"
	};

	/**
	 * Caption for the confirmation password field. retypePasswordPromptLabels is the instruction
	 * form of the same request.
	 */
	private static final String[] retypePasswordLabels = {
		"Re-type Password:",
		"Nhap lai mat khau:",
		"Nhập lại mật khẩu"
	};

	/**
	 * Caption ending in a colon and space, for the ID of whoever sent the invitation.
	 */
	private static final String[] invitedByIdLabels = {
		"Invited by ID: ",
		"ID nguoi gioi thieu: ",
		"ID người giới thiệu: "
	};

	private static final String[] registerIdLabels = {
		"Register ViTalk ID",
		"Dang ky ViTalk ID",
		"Đăng ký ViTalk ID"
	};

	/**
	 * Vietnamese entries equal those of getNewIdLabels.
	 */
	private static final String[] registerLabels = {
		"Register",
		"Dang ky",
		"Đăng ký"
	};

	private static final String[] cannotUseIdLabels = {
		"Cannot use this ID",
		"Xin chon ID khac",
		"Xin chọn ID khác"
	};

	private static final String[] retypePasswordPromptLabels = {
		"Type password again",
		"Nhap lai password",
		"Nhập lại password"
	};

	/**
	 * Progress text with a trailing ellipsis, like addingFriendLabels.
	 */
	private static final String[] registeringLabels = {
		"Registering...",
		"Dang dang ky...",
		"Đang đăng ký..."
	};

	private static final String[] sendToLabels = {
		"Send to:",
		"Gui den:",
		"Gửi đến"
	};

	private static final String[] sendSmsLabels = {
		"Send SMS", "Gui SMS", "Gửi SMS"
	};

	private static final String[] typePhoneNumberLabels = {
		"Type phone number",
		"So dien thoai",
		"Số điện thoại"
	};

	private static final String[] closeLabels = {
		"Close", "Dong", "Đóng"
	};

	/**
	 * Caption for the theme choice whose options are the four colour arrays.
	 */
	private static final String[] themeLabels = {
		"Theme:",
		"Giao dien:",
		"Giao diện:"
	};

	private static final String[] insertLabels = {
		"Insert", "Chen", "Chèn"
	};

	/**
	 * Trailing space for an appended name, like chatToPrefixLabels.
	 */
	private static final String[] replyToLabels = {
		"Reply to ",
		"Tra loi ",
		"Trả lời "
	};

	private static final String[] manageLabels = {
		"Manage", "Quan ly", "Quản lý"
	};

	/**
	 * Combined action name covering renaming and moving. renameLabels and moveIdLabels hold the
	 * two actions separately.
	 */
	private static final String[] renameMoveIdLabels = {
		"Rename/Move ID",
		"Doi ten/Chuyen ID",
		"Đổi tên/Chuyển ID"
	};

	/**
	 * Its Vietnamese entries equal those of clearLabels; only column 0 tells "Delete" from
	 * "Clear".
	 */
	private static final String[] deleteLabels = {
		"Delete", "Xoa", "Xóa"
	};

	/**
	 * One of four arrays with identical text, with searchWordLabels, searchTitleLabels and
	 * searchButtonLabels. Each can be reworded alone.
	 */
	private static final String[] searchLabels = {
		"Search", "Tim kiem", "Tìm kiếm"
	};

	/**
	 * Same text as conferenceTitleLabels, held in a separate array.
	 */
	private static final String[] conferenceLabels = {
		"Conference", "Chat nhom", "Chat nhóm"
	};

	/**
	 * States that only a group with no members may be deleted. The rule is not enforced here; this
	 * array only holds the message.
	 */
	private static final String[] deleteEmptyGroupWarningLabels = {
		"You can delete EMPTY group only!",
		"Ban chi co the xoa nhom khong co thanh vien!",
		"BẠn chỉ có thể xóa nhóm không có thành viên!"
	};

	/**
	 * Vietnamese entries equal those of selectLabels.
	 */
	private static final String[] markLabels = {
		"Mark", "Chon", "Chọn"
	};

	private static final String[] inviteConferenceLabels = {
		"Invite Conference",
		"Moi chat nhom",
		"Mời chat nhóm"
	};

	/**
	 * Column 1 equals that of pleaseWaitLabels, so the Vietnamese text asks for patience rather
	 * than naming the conference.
	 */
	private static final String[] creatingConferenceLabels = {
		"Creating conference",
		"Vui long cho",
		"Vui lòng chờ..."
	};

	private static final String[] cannotCreateConferenceLabels = {
		"Cannot create conference",
		"Khong the chat nhom",
		"Không thể chat nhóm"
	};

	/**
	 * Starts with a space so it can follow a name: "x42" + " invite conference" gives "x42 invite
	 * conference".
	 */
	private static final String[] inviteConferenceSuffixLabels = {
		" invite conference",
		" moi chat nhom",
		" mời chat nhóm"
	};

	/**
	 * A prefix with a trailing space rather than a suffix, so the deleted item's name comes after
	 * it: "Delete success " + "x42".
	 */
	private static final String[] deleteSuccessLabels = {
		"Delete success ",
		"Da xoa ",
		"Đã xóa "
	};

	/**
	 * First of three participant suffixes, with hasRefusedLabels and hasLeftLabels. Each starts
	 * with a space and ends with a period, so "x42" + " has joined." reads as one sentence.
	 */
	private static final String[] hasJoinedLabels = {
		" has joined.",
		" tham gia.",
		" tham gia."
	};

	private static final String[] hasRefusedLabels = {
		" has refused.",
		" tu choi.",
		" từ chối."
	};

	private static final String[] hasLeftLabels = {
		" has left.",
		" da thoat ra.",
		" đã thoát ra."
	};

	private static final String[] sendMailToLabels = {
		"Send mail to ",
		"Gui mail den ",
		"Gửi mail đến "
	};

	private static final String[] emailSentSuccessLabels = {
		"Email sent success",
		"Da gui thu thanh cong",
		"Đã gửi thư thành công"
	};

	/**
	 * Caption ending in a space so the value follows on the same line.
	 */
	private static final String[] fullNameLabels = {
		"Full name: ",
		"Ho ten: ",
		"Họ tên: "
	};

	/**
	 * Identical in every column and ending in a space before the value.
	 */
	private static final String[] emailLabels = {
		"Email: ",
		"Email: ",
		"Email: "
	};

	private static final String[] searchWordLabels = {
		"Search", "Tim kiem", "Tìm kiếm"
	};

	private static final String[] typeSearchCriticalLabels = {
		"Type search critical",
		"Vui long nhap thong tin",
		"Vui lòng nhập thông tin"
	};

	/**
	 * Progress text for a running search, shown in place of results.
	 */
	private static final String[] searchingLabels = {
		"Searching..",
		"Dang tim...",
		"Đang tìm.."
	};

	private static final String[] searchTitleLabels = {
		"Search",
		"Tim kiem",
		"Tìm kiếm"
	};

	private static final String[] searchButtonLabels = {
		"Search",
		"Tim kiem",
		"Tìm kiếm"
	};

	/**
	 * Trailing space for a page number. In Java, "Page " + 2 gives "Page 2" in column 0.
	 */
	private static final String[] pageLabels = {
		"Page ",
		"Trang ",
		"Trang "
	};

	private static final String[] pleaseSelectIdLabels = {
		"Please select an ID",
		"Vui long chon ID",
		"Vui lòng chọn ID"
	};

	private static final String[] subjectLabels = {
		"Subject:",
		"Chủ đề:",
		"Chủ đề"
	};

	private static final String[] statusLabels = {
		"Status",
		"Trang thai",
		"Trạng thái"
	};

	private static final String[] statusMessageLabels = {
		"Status Message:",
		"Thong diep:",
		"Thông điệp:"
	};

	/**
	 * Prefix with a trailing space, followed by the invited name.
	 */
	private static final String[] invitingLabels = {
		"Inviting ",
		"Gui loi moi den ",
		"Gửi lời mời đến "
	};

	private static final String[] pleaseWaitLabels = {
		"Please wait",
		"Vui long cho",
		"Vui lòng chờ"
	};

	private static final String[] inviteLabels = {
		"Invite",
		"Moi them",
		"Mời thêm"
	};

	private static final String[] nothingFoundLabels = {
		"Nothing found!",
		"Khong tim thay",
		"Không tìm thấy"
	};

	/**
	 * Caption for choosing between matchAllLabels and matchAnyLabels, which combine conditions
	 * with all versus any.
	 */
	private static final String[] searchTypeLabels = {
		"Search Type:",
		"Cach tim:",
		"Cách tìm:"
	};

	private static final String[] matchAllLabels = {
		"Match all conditions",
		"Thoa moi dieu kien tren",
		"Thỏa mọi điều kiện trên"
	};

	private static final String[] matchAnyLabels = {
		"Match any condition",
		"Thoa 1 trong cac dieu kien",
		"Thỏa 1 trong các điều kiện"
	};

	private static final String[] detailLabels = {
		"Detail",
		"Chi tiet",
		"Chi tiết"
	};

	/**
	 * Parenthesised placeholder text in every column.
	 */
	private static final String[] unknownLabels = {
		"(unknown)",
		"(khong biet)",
		"(không biết)"
	};

	/**
	 * Same meaning as hasJoinedLabels but without the closing period, so text joined after it
	 * supplies its own punctuation.
	 */
	private static final String[] hasJoinedSuffixLabels = {
		" has joined",
		" da tham gia",
		" đã tham gia"
	};

	/**
	 * Ends in a space so the ID used for signing in can follow it.
	 */
	private static final String[] signingToYahooLabels = {
		"Signing to Yahoo! as ",
		"Dang nhap Yahoo! voi ",
		"Đăng nhập Yahoo! với "
	};

	private static final String[] disconnectYahooLabels = {
		"Disconnect Yahoo!",
		"Mat ket noi Yahoo",
		"Mất kết nối Yahoo"
	};

	private static final String[] wrongYahooCredentialsLabels = {
		"Wrong Yahoo! ID or password",
		"Sai Yahoo! ID hoac password",
		"Sai Yahoo! ID hoặc password"
	};

	/**
	 * A single label for both directions of the toggle.
	 */
	private static final String[] showHideOfflineLabels = {
		"Show/Hide offline ID",
		"Bat/tat ID an",
		"Bật/tắt ID ẩn"
	};

	private static final String[] instructionsLabels = {
		"Instructions",
		"Huong dan",
		"Hướng dẫn"
	};

	/**
	 * Presence-change suffix starting with a space to follow an ID. hasOfflineLabels is its
	 * opposite.
	 */
	private static final String[] hasOnlineLabels = {
		" has online",
		" da dang nhap",
		" đã đăng nhập"
	};

	private static final String[] hasOfflineLabels = {
		" has offline",
		" da thoat",
		" đã thoát"
	};

	private static final String[] signInYLabels = {
		"Sign in Y!",
		"Dang nhap Y!",
		"Đăng nhập Y!"
	};

	/**
	 * Counter caption ending in a colon and space, so a number follows: "Sent: " + 12 gives "Sent:
	 * 12". receivedLabels and costLabels share the layout.
	 */
	private static final String[] sentLabels = {
		"Sent: ", "Gui: ", "Gửi: "
	};

	private static final String[] receivedLabels = {
		"Received: ", "Nhan: ", "Nhận: "
	};

	private static final String[] costLabels = {
		"Cost: about ", "Gia: khoang ", "Giá: khoảng "
	};

	private static final String[] whereAreYouLabels = {
		"Where are you?",
		"Ban dang o dau?",
		"Bạn đang ở đâu?"
	};

	/**
	 * Same text as datingLabels, held in a separate array.
	 */
	private static final String[] datingShortLabels = {
		"Dating",
		"Ket ban",
		"Kết bạn"
	};

	private static final String[] datingLabels = {
		"Dating",
		"Ket ban",
		"Kết bạn"
	};

	private static final String[] changePlaceLabels = {
		"Change my place",
		"Doi vi tri cua minh",
		"Đổi vị trí của mình"
	};

	private static final String[] copyrightLabels = {
		"Copyright Acme Soft - 2008 ",
		"Ban quyen Acme Soft - 2008",
		"Bản quyền Acme Soft - 2008"
	};

	/**
	 * Identical in every column. The contact detail lives inside the string, so editing it means
	 * editing all three entries.
	 */
	private static final String[] websiteLabels = {
		"Website: messenger.example",
		"Website: messenger.example",
		"Website: messenger.example"
	};

	/**
	 * Like websiteLabels, the address text is repeated in all three entries.
	 */
	private static final String[] contactEmailLabels = {
		"Email: support@messenger.example",
		"Email: support@messenger.example",
		"Email: support@messenger.example"
	};

	/**
	 * Ends in a colon and space so a version string can be appended.
	 */
	private static final String[] newVersionLabels = {
		"New version of ViTalk available: ",
		"Da co phien ban moi cua ViTalk: ",
		"Đã có phiên bản mới của ViTalk: "
	};

	private static final String[] downloadLabels = {
		"Download",
		"Tai ve",
		"Tải về"
	};

	private static final String[] smsSentLabels = {
		"SMS sent.",
		"Da gui SMS",
		"Đã gửi SMS"
	};

	/**
	 * Differs from viTalkBetaLabels only by the dash between the words.
	 */
	private static final String[] viTalkAppTitleLabels = {
		"ViTalk - Beta",
		"ViTalk - Beta",
		"ViTalk - Beta"
	};

	private static final String[] clearLabels = {
		"Clear", "Xoa", "Xóa"
	};

	/**
	 * Long prompt asking for a location. Each Vietnamese entry runs to roughly ninety characters.
	 */
	private static final String[] findFriendsNearYouLabels = {
		"ViTalk will find friends near you. Please type your location:",
		"ViTalk se tim nhung nguoi ban o gan khu vuc cua ban. Xin vui long cho biet ban dang o dau:",
		"ViTalk sẽ tìm những người bạn chat gần khu vực của bạn. Xin vui lòng cho biết bạn đang ở đâu:"
	};

	private static final String[] renameLabels = {
		"Rename ",
		"Doi ten",
		"Đổi tên"
	};

	/**
	 * Ends with a space so the current group name can follow: "Type new name for group " + "work".
	 */
	private static final String[] newGroupNameLabels = {
		"Type new name for group ",
		"Nhap ten moi cho nhom ",
		"Nhập tên mới cho nhóm "
	};

	private static final String[] groupNameExistsLabels = {
		"This group name is already exist. Please type another name.",
		"Da co nhom nay, vui long chon ten khac.",
		"Đã có nhóm này, vui lòng chọn tên khác!"
	};

	/**
	 * Parenthesised placeholder, like unknownLabels.
	 */
	private static final String[] noItemLabels = {
		"(no item)",
		"(chua co)",
		"(chưa có)"
	};

	/**
	 * Starts in lowercase in every column, so it reads as the continuation of a preceding caption
	 * rather than a sentence of its own.
	 */
	private static final String[] orExistingLabels = {
		"or existing:",
		"hoac da co:",
		"hoặc đã có:"
	};

	private static final String[] moveIdPrefixLabels = {
		"Move ID: ",
		"Chuyen ID: ",
		"Chuyển ID: "
	};

	/**
	 * Bare action name. moveIdPrefixLabels is the colon-and-space form for joining an ID.
	 */
	private static final String[] moveIdLabels = {
		"Move ID",
		"Chuyen ID",
		"Chuyển ID"
	};

	private static final String[] signOutYahooLabels = {
		"Sign out Yahoo!",
		"Thoat Yahoo!",
		"Thoát Yahoo!"
	};

	private static final String[] moveIdSuccessLabels = {
		"Move ID success!",
		"Chuyen ID thanh cong!",
		"Chuyển ID thành công"
	};

	private static final String[] renameGroupSuccessLabels = {
		"Rename group success!",
		"Doi ten nhom thanh cong!",
		"Đổi tên nhóm thành công"
	};

	private static final String[] enterIdToChatLabels = {
		"Enter the ID you want to chat:",
		"Nhap nick ban can chat:",
		"Nhập nick bạn muốn chat:"
	};

	private static final String[] conferenceTitleLabels = {
		"Conference",
		"Chat nhom",
		"Chat nhóm"
	};

	private static final String[] conferenceSubjectLabels = {
		"Type the Subject of this conference:",
		"Nhap chu de cua lan chat nhom nay:",
		"Nhập chủ đề của lần chat nhóm này:"
	};

	private static final String[] selectIdWithPhoneLabels = {
		"You must select an ID that got a phone number",
		"Ban phai chon ID co so dien thoai",
		"Bạn phải chọn ID có số điện thoại"
	};

	/**
	 * Caption for the choice between viTalkOnlyLabels and withYahooLabels.
	 */
	private static final String[] loginTypeLabels = {
		"Login type:",
		"Dang nhap:",
		"Đăng nhập:"
	};

	private static final String[] viTalkOnlyLabels = {
		"ViTalk Only",
		"Chi ViTalk",
		"Chỉ ViTalk"
	};

	private static final String[] withYahooLabels = {
		"With Yahoo!",
		"Voi Yahoo!",
		"Với Yahoo!"
	};

	/**
	 * Long notice whose web address sits inside the text in every column, so a change to it needs
	 * all three entries edited.
	 */
	private static final String[] noFreeSmsLabels = {
		"You have no free SMS. Visit www.messenger.example for more information.",
		"Ban khong con SMS mien phi nao. Vao trang www.messenger.example de xem them thong tin khuyen mai.",
		"Bạn không còn SMS miễn phí nào. Vào trang www.messenger.example để xem thêm thông tin khuyến mãi."
	};

	/**
	 * Ends in a colon and space for an appended count: column 0 with 3 gives "Number of free SMS
	 * available: 3".
	 */
	private static final String[] freeSmsCountLabels = {
		"Number of free SMS available: ",
		"So lan nhan SMS mien phi: ",
		"Số lần nhắn SMS miễn phí: "
	};

	private static final String[] waitActiveSmsLabels = {
		"Please wait for the return Active SMS. This may take a few minute.",
		"Vui long cho tin nhan xac nhan sau vai phut.",
		"Vui lòng chờ tin nhắn xác nhận sau vài phút."
	};

	private static final String[] forgetPasswordLabels = {
		"Forget password?",
		"Quen mat khau?",
		"Quên mật khẩu?"
	};

	private static final String[] forgetPasswordHelpLabels = {
		"Enter your Vitalk ID above. ViTalk will send back password to your activated phone number.",
		"Nhap ViTalk ID cua ban o tren. ViTalk se gui mat khau ve so dien thoai ban dung kich hoat tai khoan.",
		"Nhập ID của bạn phía trên. Vitalk sẽ gửi mật khẩu về số điện thoại bạn dùng kích hoạt tài khoản."
	};

	/**
	 * Opens a parenthesis with "(ID: " and stops there, so an ID and a closing ")" must be
	 * appended: adding "x42" then ")" completes it.
	 */
	private static final String[] passwordSentIdLabels = {
		"ViTalk will send back password to your activated phone number (ID: ",
		"ViTalk se gui mat khau ve so dien thoai ban dung kich hoat tai khoan (ID: ",
		"Vitalk sẽ gửi mật khẩu về số điện thoại bạn dùng kích hoạt tài khoản (ID: "
	};

	private static final String[] passwordWaitLabels = {
		"Please wait a few minutes, you will receive your password via activated phone number.",
		"Xin cho ai phut. Ban se nhan duoc mat khau qua so dien thoai kich hoat tai khoan.",
		"Xin chờ vài phút, bạn sẽ nhận được mật khẩu qua số điện thoại kích hoạt tài khoản"
	};

	/**
	 * Longest entry in the table. In capitals, it repeats the texts of manageLabels,
	 * addFriendLabels and datingLabels, so renaming those leaves this message out of step unless
	 * it is edited too.
	 */
	private static final String[] welcomeLabels = {
		"Welcome to ViTalk! To begin, you can go to MANAGE/ADD FRIEND. You can go to DATING tab to chat with more friends.",
		"Xin chao! De bat dau, ban vui long vao QUAN LY/THEM BAN hoac co the vao muc KET BAN de trao doi voi nhieu nguoi ban chua quen.",
		"Xin chào! Để bắt đầu, bạn vui lòng vào QUẢN LÝ/THÊM BẠN hoặc bạn có thề vào mục KẾT BẠN để trao đổi với nhiều người bạn chưa quen."
	};

	private static final String[] inviteViTalkLabels = {
		"Invite ViTalk to friend!",
		"Moi ban dung ViTalk!",
		"Mời bạn dùng ViTalk!"
	};

	private static final String[] phoneNumberLabels = {
		"Phone number:",
		"So dien thoai:",
		"Số điện thoại:"
	};

	/**
	 * Like every array here, it is shown in the current language only, not in all three at once.
	 */
	private static final String[] selectLanguageLabels = {
		"Select language:",
		"Chon ngon ngu",
		"Chọn ngôn ngữ"
	};

	/**
	 * Nothing in this class needs a restart for a language change: the getters pick up a new
	 * languageIndex on their next call.
	 */
	private static final String[] restartLanguageLabels = {
		"ViTalk must restart to change language. Restart now?",
		"ViTalk phai khoi dong lai de doi ngon ngu. Khoi dong lai?",
		"ViTalk phải khởi động lại để chuyển ngôn ngữ. Khởi động lại?"
	};

	private static final String[] changeFullNameLabels = {
		"Change fullname",
		"Doi ho ten",
		"Đổi họ tên"
	};

	private static final String[] changePasswordLabels = {
		"Change Password",
		"Doi mat khau",
		"Đổi mật khẩu"
	};

	private static final String[] changePhoneLabels = {
		"Change Phone Number",
		"Doi so dien thoai",
		"Đổi số điện thoại"
	};

	private static final String[] changeProfileLabels = {
		"Change user profile",
		"Doi t.tin ca nhan",
		"Đổi t.tin cá nhân"
	};

	/**
	 * Includes a sample number in each column to show the expected format.
	 */
	private static final String[] newPhoneNumberHelpLabels = {
		"Type the new phone number, (e.g. 0912345678). Note that you must use this phone number to re-activate your account.",
		"Nhap so dien thoai moi cua ban. (Vd: 0912345678) Chu y ban phai dung so dien thoai nay de kich hoat lai tai khoan.",
		"Nhập số điện thoại mới của bạn (Vd: 0912345678). Chú ý bạn phải dùng số này để kích hoạt lại tài khoản."
	};

	private static final String[] oldPasswordLabels = {
		"Old password:",
		"Mat khau cu:",
		"Mật khẩu cũ:"
	};

	private static final String[] newPasswordLabels = {
		"New password:",
		"Mat khau moi:",
		"Mật khẩu mới:"
	};

	/**
	 * The arrows point the direction of travel: ">>" trails this label and "<<" leads
	 * previousPageLabels.
	 */
	private static final String[] nextPageLabels = {
		"Next page >>",
		"Trang tiep >>",
		"Trang tiếp >>"
	};

	private static final String[] previousPageLabels = {
		"<< Previous page",
		"<< Trang truoc",
		"<< Trang trước"
	};

	private static final String[] yahooToggleLabels = {
		"Yahoo! on/off",
		"Bat/tat Yahoo!",
		"Bật/Tắt Yahoo!"
	};

	/**
	 * Suffix starting with a space that follows the adding person's ID and ends in a yes/no
	 * question. hasAddedYouShortLabels holds the statement alone, without the question.
	 */
	private static final String[] addedYouLabels = {
		" has added you as friend. Agree and add him/her to your friendlist?",
		" da them ban vao d.sach. Ban dong y va muon them nguoi nay vao d.sach khong?",
		" đã thêm bạn vào d.sách. Bạn đồny ý và muốn thêm người này vào d.sách không?"
	};

	private static final String[] hasAddedYouShortLabels = {
		" has added you as friend.",
		" da them ban vao d.sach.",
		" đã thêm bạn vào d.sách"
	};

	private static final String[] inviteYahooFriendsLabels = {
		"Do you want to invite your Yahoo! friend using ViTalk?",
		"Ban co muon moi ban be Yahoo! su dung ViTalk?",
		"Bạn có muốn mời bạn bè Yahoo! sử dụng ViTalk?"
	};

	private static final String[] changeSuccessLabels = {
		"Change success!",
		"Da doi thanh cong",
		"Đã đổi thành công"
	};

	private static final String[] wrongOldPasswordLabels = {
		"Wrong old password!",
		"Sai mat khau cu!",
		"Sai mật khẩu cũ!"
	};

	private static final String[] otherToolsLabels = {
		"Other tools...",
		"Chuc nang khac...",
		"Chức năng khác..."
	};

	private static final String[] ignoreListLabels = {
		"Ignore list",
		"Danh sach ID tu choi",
		"Danh sách ID từ chối"
	};

	/**
	 * One prompt covers both adding and removing an ID.
	 */
	private static final String[] addDeleteIdPromptLabels = {
		"Type ID to add/delete:",
		"Nhap ID can them/xoa:",
		"Nhập ID cần thêm/xóa:"
	};

	private static final String[] serviceLabels = {
		"ViTalk Service", "Dich vu ViTalk", "Dịch vụ ViTalk"
	};

	/**
	 * Vietnamese entries are identical to those of serviceLabels; only column 0 tells "Agent" from
	 * "Service".
	 */
	private static final String[] agentLabels = {
		"ViTalk Agent", "Dich vu ViTalk", "Dịch vụ ViTalk"
	};

	private static final String[] selectServiceLabels = {
		"Select me for service!",
		"Bam chon de xem dich vu!",
		"Bấm chọn để xem dịch vụ!"
	};

	private static final String[] openCloseLabels = {
		"Open/Close", "Dong/Mo", "Đóng/Mở"
	};

	private static final String[] friendsManagementLabels = {
		"Friends management",
		"Quan ly ban be",
		"Quản lý bạn bè"
	};

	private static final String[] datingMatchingLabels = {
		"Dating - Matching",
		"Ket ban - Lam quen",
		"Kết bạn - Làm quen"
	};

	/**
	 * Yes/no question, answered with yesLabels and noLabels.
	 */
	private static final String[] qwertyQuestionLabels = {
		"Your keyboard is QWERTY keyboard (40 key)?",
		"Ban phim cua ban co phai la ban phim QWERTY (40 phim)?",
		"Bàn phím của bạn có phải là bàn phím QWERTY (40 phím)?"
	};

	private static final String[] qwertyKeyboardLabels = {
		"QWERTY keyboard",
		"Ban phim QWERTY",
		"Bàn phím QWERTY"
	};

	private static final String[] clickHereLabels = {
		"Click here:",
		"Bam vao day:",
		"Bấm vào đây:"
	};

	/**
	 * Pairs with resumeLabels as the two states of one control.
	 */
	private static final String[] pauseLabels = {
		"Pause", "Tam ngung", "Tạm ngưng"
	};

	private static final String[] resumeLabels = {
		"Resume", "Choi tiep", "Chơi tiếp"
	};

	private static final String[] inviteCaroLabels = {
		"Invite playing caro",
		"Moi choi caro",
		"Mời chơi caro"
	};

	/**
	 * First of three player suffixes, with refuseSuffixLabels and winGameSuffixLabels. Each starts
	 * with a space: "x42" + " win game" gives "x42 win game".
	 */
	private static final String[] joinGameSuffixLabels = {
		" join game", " tham gia", " tham gia"
	};

	private static final String[] refuseSuffixLabels = {
		" refuse", " tu choi", " từ chối"
	};

	private static final String[] winGameSuffixLabels = {
		" win game", " thang", " thắng"
	};

	private static final String[] replayGameLabels = {
		"Replay the game", "Choi lai", "Chơi lại"
	};

	private static final String[] requestDrawLabels = {
		"Request draw", "Xin hoa", "Xin hòa"
	};

	/**
	 * Suffix that follows a player's ID and ends in a question to accept or decline.
	 */
	private static final String[] wantDrawSuffixLabels = {
		" want to draw. Accept?",
		" muon xin hoa. Chap nhan?",
		" muốn xin hòa. Chấp nhận?"
	};

	private static final String[] gameDrawLabels = {
		"Game draw", "Game hoa", "Game hòa"
	};

	private static final String[] cannotJoinGameLabels = {
		"Cannot join game", "Khong the vao", "Không thể vào"
	};

	private static final String[] moreFriendsLabels = {
		"More friends", "Nhieu hon nua", "Nhiều hơn nữa"
	};

	/**
	 * Starts with a space so a count comes first. In Java, 3 + " friends viewing game." gives "3
	 * friends viewing game."
	 */
	private static final String[] friendsViewingLabels = {
		" friends viewing game.",
		" nguoi dang xem.",
		" người đang xem."
	};

	private static final String[] whoWatchingLabels = {
		"Who is watching?",
		"Ai dang xem?",
		"Ai đang xem?"
	};

	/**
	 * Prefix with a trailing space, followed by the awaited name.
	 */
	private static final String[] waitingForLabels = {
		"Waiting for ", "Dang cho ", "Đang chờ "
	};

	private static final String[] viewingSuffixLabels = {
		" viewing.", " dang xem", " đang xem."
	};

	private static final String[] whoPlayingLabels = {
		"Who is playing?",
		"Nhung cap dang choi",
		"Những cặp đang chơi"
	};

	private static final String[] whoWaitingLabels = {
		"Who is waiting?",
		"Nhung nguoi dang cho",
		"Những người đang chờ"
	};

	private static final String[] topPlayersLabels = {
		"Top players", "Top cao thu", "Top cao thủ"
	};

	/**
	 * Every getter below has this shape: one array read at languageIndex, with no caching and no
	 * fallback. Each returns the current column or throws ArrayIndexOutOfBoundsException when the
	 * index is outside 0 to 2. Worked case: languageIndex 2 makes this return "Đồng ý".
	 */
	public static String getOk() {
		return okLabels[languageIndex];
	}

	public static String getAdd() {
		return addLabels[languageIndex];
	}

	public static String getAddId() {
		return addIdLabels[languageIndex];
	}

	public static String getNewGroup() {
		return newGroupLabels[languageIndex];
	}

	public static String getAddFriend() {
		return addFriendLabels[languageIndex];
	}

	/**
	 * With languageIndex 1 this returns "Dong", the same string getClose returns.
	 */
	public static String getCancel() {
		return cancelLabels[languageIndex];
	}

	public static String getIdAlreadyAdded() {
		return idAlreadyAddedLabels[languageIndex];
	}

	public static String getAddingFriend() {
		return addingFriendLabels[languageIndex];
	}

	public static String getChat() {
		return chatLabels[languageIndex];
	}

	public static String getSend() {
		return sendLabels[languageIndex];
	}

	public static String getOpenClose() {
		return openCloseLabels[languageIndex];
	}

	/**
	 * Returns the spaced form. With languageIndex 2 and x42 appended, the result is "Chat với
	 * x42".
	 */
	public static String getChatToPrefix() {
		return chatToPrefixLabels[languageIndex];
	}

	public static String getViTalk() {
		return viTalkLabels[languageIndex];
	}

	public static String getSignOut() {
		return signOutLabels[languageIndex];
	}

	public static String getAreYouSure() {
		return areYouSureLabels[languageIndex];
	}

	public static String getYes() {
		return yesLabels[languageIndex];
	}

	public static String getNo() {
		return noLabels[languageIndex];
	}

	public static String getAddFriendDialog() {
		return addFriendDialogLabels[languageIndex];
	}

	/**
	 * Returns the bare form, with no trailing space or colon.
	 */
	public static String getChatTo() {
		return chatToLabels[languageIndex];
	}

	public static String getInsertSmiley() {
		return insertSmileyLabels[languageIndex];
	}

	public static String getBlue() {
		return blueLabels[languageIndex];
	}

	public static String getGreen() {
		return greenLabels[languageIndex];
	}

	public static String getSilver() {
		return silverLabels[languageIndex];
	}

	public static String getPink() {
		return pinkLabels[languageIndex];
	}

	public static String getViTalkId() {
		return viTalkIdLabels[languageIndex];
	}

	public static String getPassword() {
		return passwordLabels[languageIndex];
	}

	public static String getSignIn() {
		return signInLabels[languageIndex];
	}

	public static String getSigningAs() {
		return signingAsLabels[languageIndex];
	}

	public static String getLogin() {
		return loginLabels[languageIndex];
	}

	public static String getSignInNow() {
		return signInNowLabels[languageIndex];
	}

	public static String getExit() {
		return exitLabels[languageIndex];
	}

	public static String getGetNewId() {
		return getNewIdLabels[languageIndex];
	}

	public static String getSettings() {
		return settingsLabels[languageIndex];
	}

	public static String getSettingsMenu() {
		return settingsMenuLabels[languageIndex];
	}

	public static String getAbout() {
		return aboutLabels[languageIndex];
	}

	public static String getViTalkBeta() {
		return viTalkBetaLabels[languageIndex];
	}

	public static String getSendSmsSuccess() {
		return sendSmsSuccessLabels[languageIndex];
	}

	public static String getSendSmsFailed() {
		return sendSmsFailedLabels[languageIndex];
	}

	public static String getSelect() {
		return selectLabels[languageIndex];
	}

	public static String getIdExist() {
		return idExistLabels[languageIndex];
	}

	public static String getMustSendSms() {
		return mustSendSmsLabels[languageIndex];
	}

	public static String getWrongCredentials() {
		return wrongCredentialsLabels[languageIndex];
	}

	/**
	 * Returns the yes/no question for an ID already signed in elsewhere.
	 */
	public static String getLoginConflictText() {
		return loginConflictLabels[languageIndex];
	}

	/**
	 * Column 0 returns "Error: ", ready for a message to be appended.
	 */
	public static String getErrorPrefix() {
		return errorPrefixLabels[languageIndex];
	}

	public static String getConnectionFailed() {
		return connectionFailedLabels[languageIndex];
	}

	public static String getDisconnected() {
		return disconnectedLabels[languageIndex];
	}

	public static String getAddFriendFailed() {
		return addFriendFailedLabels[languageIndex];
	}

	/**
	 * Pairs with getSuccessSuffix. Both read languageIndex separately, so the halves match only if
	 * the index is not changed between the two calls.
	 */
	public static String getAddPrefix() {
		return addPrefixLabels[languageIndex];
	}

	public static String getSuccessSuffix() {
		return successSuffixLabels[languageIndex];
	}

	public static String getRetypePassword() {
		return retypePasswordLabels[languageIndex];
	}

	public static String getInvitedById() {
		return invitedByIdLabels[languageIndex];
	}

	public static String getRegisterId() {
		return registerIdLabels[languageIndex];
	}

	public static String getRegister() {
		return registerLabels[languageIndex];
	}

	public static String getCannotUseId() {
		return cannotUseIdLabels[languageIndex];
	}

	public static String getRetypePasswordPrompt() {
		return retypePasswordPromptLabels[languageIndex];
	}

	public static String getRegistering() {
		return registeringLabels[languageIndex];
	}

	public static String getClose() {
		return closeLabels[languageIndex];
	}

	public static String getTheme() {
		return themeLabels[languageIndex];
	}

	public static String getRenameMoveId() {
		return renameMoveIdLabels[languageIndex];
	}

	public static String getDelete() {
		return deleteLabels[languageIndex];
	}

	public static String getConference() {
		return conferenceLabels[languageIndex];
	}

	public static String getSearch() {
		return searchLabels[languageIndex];
	}

	public static String getDeleteEmptyGroupWarning() {
		return deleteEmptyGroupWarningLabels[languageIndex];
	}

	public static String getMark() {
		return markLabels[languageIndex];
	}

	public static String getInviteConference() {
		return inviteConferenceLabels[languageIndex];
	}

	public static String getCreatingConference() {
		return creatingConferenceLabels[languageIndex];
	}

	public static String getCannotCreateConference() {
		return cannotCreateConferenceLabels[languageIndex];
	}

	public static String getInviteConferenceSuffix() {
		return inviteConferenceSuffixLabels[languageIndex];
	}

	/**
	 * Returns a prefix, so the item name goes after the returned text.
	 */
	public static String getDeleteSuccess() {
		return deleteSuccessLabels[languageIndex];
	}

	public static String getHasJoined() {
		return hasJoinedLabels[languageIndex];
	}

	public static String getHasLeft() {
		return hasLeftLabels[languageIndex];
	}

	public static String getHasRefused() {
		return hasRefusedLabels[languageIndex];
	}

	public static String getFullName() {
		return fullNameLabels[languageIndex];
	}

	public static String getEmail() {
		return emailLabels[languageIndex];
	}

	public static String getSearching() {
		return searchingLabels[languageIndex];
	}

	public static String getSearchTitle() {
		return searchTitleLabels[languageIndex];
	}

	public static String getSearchButton() {
		return searchButtonLabels[languageIndex];
	}

	/**
	 * Returns the page word with its trailing space, for a number to follow.
	 */
	public static String getPage() {
		return pageLabels[languageIndex];
	}

	public static String getStatus() {
		return statusLabels[languageIndex];
	}

	public static String getStatusMessage() {
		return statusMessageLabels[languageIndex];
	}

	public static String getInviting() {
		return invitingLabels[languageIndex];
	}

	public static String getPleaseWait() {
		return pleaseWaitLabels[languageIndex];
	}

	public static String getInvite() {
		return inviteLabels[languageIndex];
	}

	public static String getNothingFound() {
		return nothingFoundLabels[languageIndex];
	}

	public static String getDetail() {
		return detailLabels[languageIndex];
	}

	public static String getUnknown() {
		return unknownLabels[languageIndex];
	}

	public static String getYahooId() {
		return yahooIdLabels[languageIndex];
	}

	public static String getAccountPassword() {
		return accountPasswordLabels[languageIndex];
	}

	public static String getYahoo() {
		return yahooLabels[languageIndex];
	}

	public static String getDisconnectYahoo() {
		return disconnectYahooLabels[languageIndex];
	}

	public static String getWrongYahooCredentials() {
		return wrongYahooCredentialsLabels[languageIndex];
	}

	public static String getShowHideOffline() {
		return showHideOfflineLabels[languageIndex];
	}

	public static String getHasOnline() {
		return hasOnlineLabels[languageIndex];
	}

	public static String getHasOffline() {
		return hasOfflineLabels[languageIndex];
	}

	/**
	 * Returns the caption with a colon and space, for a count to follow.
	 */
	public static String getSent() {
		return sentLabels[languageIndex];
	}

	public static String getReceived() {
		return receivedLabels[languageIndex];
	}

	public static String getCost() {
		return costLabels[languageIndex];
	}

	public static String getDating() {
		return datingLabels[languageIndex];
	}

	public static String getChangePlace() {
		return changePlaceLabels[languageIndex];
	}

	public static String getCopyright() {
		return copyrightLabels[languageIndex];
	}

	public static String getWebsite() {
		return websiteLabels[languageIndex];
	}

	public static String getContactEmail() {
		return contactEmailLabels[languageIndex];
	}

	/**
	 * Column 0 and the other columns are the same title text.
	 */
	public static String getViTalkAppTitle() {
		return viTalkAppTitleLabels[languageIndex];
	}

	/**
	 * Screens showing it need to wrap text, since column 1 runs to over eighty characters.
	 */
	public static String getSearchPrompt() {
		return searchPromptLabels[languageIndex];
	}

	public static String getRename() {
		return renameLabels[languageIndex];
	}

	public static String getNewGroupName() {
		return newGroupNameLabels[languageIndex];
	}

	public static String getGroupNameExists() {
		return groupNameExistsLabels[languageIndex];
	}

	public static String getNoItem() {
		return noItemLabels[languageIndex];
	}

	public static String getOrExisting() {
		return orExistingLabels[languageIndex];
	}

	public static String getMoveIdPrefix() {
		return moveIdPrefixLabels[languageIndex];
	}

	public static String getMoveId() {
		return moveIdLabels[languageIndex];
	}

	public static String getSignOutYahoo() {
		return signOutYahooLabels[languageIndex];
	}

	public static String getMoveIdSuccess() {
		return moveIdSuccessLabels[languageIndex];
	}

	public static String getRenameGroupSuccess() {
		return renameGroupSuccessLabels[languageIndex];
	}

	public static String getEnterIdToChat() {
		return enterIdToChatLabels[languageIndex];
	}

	public static String getConferenceTitle() {
		return conferenceTitleLabels[languageIndex];
	}

	public static String getConferenceSubject() {
		return conferenceSubjectLabels[languageIndex];
	}

	public static String getAvailable() {
		return availableLabels[languageIndex];
	}

	public static String getInvisible() {
		return invisibleLabels[languageIndex];
	}

	public static String getWaitActiveSms() {
		return waitActiveSmsLabels[languageIndex];
	}

	public static String getForgetPassword() {
		return forgetPasswordLabels[languageIndex];
	}

	public static String getForgetPasswordHelp() {
		return forgetPasswordHelpLabels[languageIndex];
	}

	/**
	 * The returned text ends after "(ID: ", so the ID and ")" still need appending.
	 */
	public static String getPasswordSentId() {
		return passwordSentIdLabels[languageIndex];
	}

	public static String getPasswordWait() {
		return passwordWaitLabels[languageIndex];
	}

	public static String getWelcome() {
		return welcomeLabels[languageIndex];
	}

	public static String getInviteViTalk() {
		return inviteViTalkLabels[languageIndex];
	}

	public static String getPhoneNumber() {
		return phoneNumberLabels[languageIndex];
	}

	public static String getSelectLanguage() {
		return selectLanguageLabels[languageIndex];
	}

	/**
	 * Returns the restart question. Answering it is handled outside this class.
	 */
	public static String getRestartLanguage() {
		return restartLanguageLabels[languageIndex];
	}

	public static String getChangeFullName() {
		return changeFullNameLabels[languageIndex];
	}

	public static String getChangePassword() {
		return changePasswordLabels[languageIndex];
	}

	public static String getChangePhone() {
		return changePhoneLabels[languageIndex];
	}

	public static String getChangeProfile() {
		return changeProfileLabels[languageIndex];
	}

	public static String getNewPhoneNumberHelp() {
		return newPhoneNumberHelpLabels[languageIndex];
	}

	public static String getOldPassword() {
		return oldPasswordLabels[languageIndex];
	}

	public static String getNewPassword() {
		return newPasswordLabels[languageIndex];
	}

	public static String getNextPage() {
		return nextPageLabels[languageIndex];
	}

	public static String getPreviousPage() {
		return previousPageLabels[languageIndex];
	}

	public static String getYahooToggle() {
		return yahooToggleLabels[languageIndex];
	}

	/**
	 * The returned text starts with a space and expects the other person's ID in front of it.
	 */
	public static String getAddedYou() {
		return addedYouLabels[languageIndex];
	}

	public static String getInviteYahooFriends() {
		return inviteYahooFriendsLabels[languageIndex];
	}

	public static String getChangeSuccess() {
		return changeSuccessLabels[languageIndex];
	}

	public static String getWrongOldPassword() {
		return wrongOldPasswordLabels[languageIndex];
	}

	public static String getOtherTools() {
		return otherToolsLabels[languageIndex];
	}

	public static String getIgnoreList() {
		return ignoreListLabels[languageIndex];
	}

	public static String getAddDeleteIdPrompt() {
		return addDeleteIdPromptLabels[languageIndex];
	}

	public static String getService() {
		return serviceLabels[languageIndex];
	}

	public static String getAgent() {
		return agentLabels[languageIndex];
	}

	public static String getSelectService() {
		return selectServiceLabels[languageIndex];
	}

	public static String getFriendsManagement() {
		return friendsManagementLabels[languageIndex];
	}

	public static String getDatingMatching() {
		return datingMatchingLabels[languageIndex];
	}

	public static String getQwertyQuestion() {
		return qwertyQuestionLabels[languageIndex];
	}

	public static String getQwertyKeyboard() {
		return qwertyKeyboardLabels[languageIndex];
	}

	public static String getClickHere() {
		return clickHereLabels[languageIndex];
	}

	/**
	 * Same pattern as getOk. With languageIndex 1 it returns "Khong the vao".
	 */
	public static String getCannotJoinGame() {
		return cannotJoinGameLabels[languageIndex];
	}

}
