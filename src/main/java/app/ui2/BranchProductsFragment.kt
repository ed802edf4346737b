package app.ui2

/**
 * The product list of a branch in the add-product flow (argument "tag_branch_id").
 * So far only the fragment itself: its list is still to be written by the add-product screens.
 */
class BranchProductsFragment : HiltBaseFragment()
