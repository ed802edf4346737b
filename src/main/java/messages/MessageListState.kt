package messages

import fragment.BaseActivityFragment

/** The home drawer's messages page (drawer tag 3). */
class MessageListState : BaseActivityFragment()
