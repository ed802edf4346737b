/*
 * Builds a fully wired BarcodePickView from a parent view, capture context, pick mode, view
 * settings and camera settings, choosing the assembly path by the highlight style in the settings.
 * Dot and Rectangular styles are handed whole to HighlightViewFactory; DotWithIcons,
 * RectangularWithIcons and CustomView are assembled here. In those three paths one overlay, one
 * data capture view wrapper and one elements cache are created first. They are then shared by the
 * combined drawer and the view itself, so every drawer maps coordinates through the wrapper the
 * view shows and reads the same cached style elements.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

import com.belritra.datacapture.barcode.internal.module.pick.capture.CameraManager
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.internal.sdk.pick.ui.BarcodePickViewSettingsDefaults
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import com.belritra.datacapture.barcode.pick.ui.BarcodePickView
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings

/**
 * Factory to create ready-to-use [BarcodePickView]s.
 */
object BarcodePickViewFactory {

    /**
     * Creates and returns a new instance of [BarcodePickView] using the provided parameters.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun createPickView(
        parentView: ViewGroup,
        dataCaptureContext: DataCaptureContext,
        mode: BarcodePick,
        viewSettings: BarcodePickViewSettings,
        cameraSettings: CameraSettings
    ): BarcodePickView {
        // Scoping to parentView makes the bare `context` below resolve to parentView.context, so
        // `context`, `this.context` and `parentView.context` in the branches all name the same
        // Context.
        with(parentView) {
            // The when is the function's return value, so it has to cover every highlight style,
            // and a style with no branch does not compile. The smart cast types `style` as the
            // branch's concrete subtype, which is what lets each branch read properties such as
            // asyncStyleProvider or fitViewsToBarcode.
            return when (val style = viewSettings.highlightStyle) {
                is BarcodePickViewHighlightStyle.Dot -> {
                    // Dot delegates the entire build to HighlightViewFactory, passing every
                    // argument through untouched, with style smart-cast to Dot.
                    HighlightViewFactory.create(
                        parentView = this,
                        dataCaptureContext = dataCaptureContext,
                        mode = mode,
                        viewSettings = viewSettings,
                        cameraSettings = cameraSettings,
                        highlightStyle = style
                    )
                }
                is BarcodePickViewHighlightStyle.Rectangular -> {
                    // Same delegation as the Dot branch; the only difference is the smart-cast
                    // type of the style passed.
                    HighlightViewFactory.create(
                        parentView = this,
                        dataCaptureContext = dataCaptureContext,
                        mode = mode,
                        viewSettings = viewSettings,
                        cameraSettings = cameraSettings,
                        highlightStyle = style
                    )
                }
                is BarcodePickViewHighlightStyle.DotWithIcons -> {
                    // The overlay is created first because the highlight drawer, the filter drawer
                    // and the combiner below all receive it, and the same instance is handed to
                    // the view as basicOverlay.
                    val overlay = BarcodePickBasicOverlay(context, mode, viewSettings)
                    // The internal capture view is only consumed by the wrapper factory;
                    // everything after this reaches it through dataCaptureViewWrapper.
                    val dataCaptureViewInternal = DataCaptureViewProvider.provide(context)
                    // One wrapper feeds every coordinate-mapping function in the drawer and is
                    // also passed to the view as pickViewDataCaptureViewWrapper, so drawing and
                    // display go through the same instance.
                    val dataCaptureViewWrapper =
                        DataCaptureViewWrapperFactory.create(
                            context,
                            dataCaptureViewInternal,
                            viewSettings
                        )
                    val asyncStyleProvider = style.asyncStyleProvider
                    // A second, synchronous provider is derived from the same style, so the cache
                    // below is given both the style's async provider and this one.
                    val styleProvider = StyleProviderFactory.create(style)
                    // Icons start from the style's own icon holder, with the icons from
                    // IconsFactory applied as overrides; the merged result goes only into the
                    // elements cache.
                    val iconsOverrides = HighlightStyleIconsOverrides.withOverrides(
                        style._iconsHolder,
                        IconsFactory.create(style)
                    )
                    val styleResponseCacheEnabled = style.styleResponseCacheEnabled
                    // The same cache instance is passed to the highlight drawer, to the combiner
                    // both as elementsCache and inside the icon drawer factory, and to the view,
                    // so all of them read one shared store of style elements.
                    val elementsCache: BarcodePickElementsCache =
                        BarcodePickElementsCacheFactory.create(
                            asyncStyleProvider,
                            styleProvider,
                            iconsOverrides,
                            styleResponseCacheEnabled
                        )
                    // The factory comes from a holder rather than being built here; its
                    // create(style) is called once, inside the combiner arguments.
                    val styleElementProviderFactory = StyleElementProviderFactoryHolder.get()
                    // The camera position is fixed to WORLD_FACING in this path; only the caller's
                    // CameraSettings vary.
                    val cameraManager: CameraManager =
                        CameraManagerFactory.create(
                            CameraPosition.WORLD_FACING,
                            cameraSettings
                        )
                    // Three drawers are combined in this order: the highlight drawer that gets the
                    // pick function bound to mode, the filter highlight drawer, and the combiner
                    // that pairs style elements with an icon drawer, all with
                    // BarcodePickDrawer.defaultType and the shared overlay. In ScanAreaLayout the
                    // highlight size is the minimum highlight size times
                    // highlightSizeToTapAreaFactor, while srcDimensions keep the unscaled minimum.
                    // For example, a 40 by 30 px minimum with a factor of 2 gives an 80 by 60
                    // highlight size and 40 by 30 source dimensions. Icon sizes and padding are in
                    // dp and are converted with pxFromDp. If the cache does not implement
                    // BarcodePickStyleElementProvider, the cast in the combiner arguments throws
                    // ClassCastException during this build.
                    val drawer: BarcodePickDrawer =
                        BarcodePickDrawers.combine(BarcodePickDrawer.defaultType,
                            HighlightDrawerFactoryHelper
                                .create(
                                    svgOverridesMode = BarcodePickDrawer.defaultType,
                                    overlay = overlay,
                                    functionToUseForPicking =
                                    PickDrawerPickFunction(pickHandler = mode),
                                    pickViewStyle = style,
                                    functionToUseForCoordinateMapping =
                                    PickDrawerWrapperFunction(view = dataCaptureViewWrapper),
                                    scanAreaLayout = ScanAreaLayout(
                                        drawDebugInfo = viewSettings.drawDebugInfo,
                                        highlightSize = Size2(
                                            width = viewSettings.minimumHighlightWidthPx *
                                                BarcodePickViewSettingsDefaults.highlightSizeToTapAreaFactor,
                                            height = viewSettings.minimumHighlightHeightPx *
                                                BarcodePickViewSettingsDefaults.highlightSizeToTapAreaFactor
                                        ),
                                        maxIconSize = viewSettings.maxIconSize().pxFromDp(),
                                        minIconSize = viewSettings.minIconSize().pxFromDp(),
                                        iconPadding = BarcodePickViewSettingsDefaults
                                            .iconPadding
                                            .pxFromDp(),
                                        srcDimensions = Size2(
                                            width = viewSettings.minimumHighlightWidthPx,
                                            height = viewSettings.minimumHighlightHeightPx
                                        ),
                                        0
                                    ),
                                    elementsCache = elementsCache
                                ),
                            FilterHighlightDrawerFactory.create(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                functionToUseForCoordinateMapping =
                                FilterDrawerWrapperFunction(view = dataCaptureViewWrapper),
                                config = FilterHighlightConfig(
                                    size = Size2(
                                        width = viewSettings.minimumHighlightWidthPx,
                                        height = viewSettings.minimumHighlightHeightPx
                                    ),
                                    settings = viewSettings.filterHighlightSettings
                                )
                            ),
                            HighlightDrawerCombiner.create(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                styleElementProvider = styleElementProviderFactory.create(style),
                                elementsCache =
                                // The elements cache doubles as the style element provider
                                elementsCache as BarcodePickStyleElementProvider<BarcodePickStyleElement>,
                                pickViewStyle = style,
                                iconDrawerFactory = IconDrawerFactory.create(
                                    context = context,
                                    functionToUseForCoordinateMapping =
                                    TapWrapperFunction(view = dataCaptureViewWrapper),
                                    elementsCache = elementsCache,
                                    pickViewStyle = style
                                )
                            )
                        )

                    // The view receives the mode, settings, camera manager, elements cache,
                    // drawer, wrapper and overlay built above, plus a freshly created shutter
                    // button, exit button and guidance handler. The shutter style merges
                    // ShutterButtonDefaults with viewSettings, while the exit button style is
                    // built from those same shutter defaults alone, so viewSettings does not shape
                    // it.
                    BarcodePickView(
                        context = this.context,
                        parentView = parentView,
                        dataCaptureContext = dataCaptureContext,
                        pickHandler = mode,
                        viewSettings = viewSettings,
                        cameraManager = cameraManager,
                        elementsCache = elementsCache,
                        drawer = drawer,
                        pickViewDataCaptureViewWrapper = dataCaptureViewWrapper,
                        shutterButtonWrapper = ShutterButtonWrapperFactory.create(
                            parentView = PickViewContextFactory.create(parentView.context),
                            style = ShutterButtonStyleFactory.create(
                                defaultStyle = ShutterButtonDefaults.defaults,
                                viewSettings = viewSettings
                            )
                        ),
                        exitButtonWrapper = ExitButtonWrapperFactory.create(
                            container = ExitButtonContextFactory
                                .create(parentView.context),
                            style = ExitButtonStyleFactory.create(
                                defaultStyle = ShutterButtonDefaults.defaults
                            )
                        ),
                        guidanceHandler = GuidanceHandlerFactory.create(
                            context = parentView.context,
                            guidanceSettings = GuidanceSettingsFactory.create(context, viewSettings),
                            guidanceContext = GuidanceContextFactory.create(parentView.context)
                        ),
                        basicOverlay = overlay
                    )
                }
                is BarcodePickViewHighlightStyle.RectangularWithIcons -> {
                    // This branch builds the overlay, wrapper, elements cache and camera manager
                    // exactly as DotWithIcons does; all the differences are in the drawer below.
                    val overlay = BarcodePickBasicOverlay(context, mode, viewSettings)
                    val dataCaptureViewInternal = DataCaptureViewProvider.provide(context)
                    val dataCaptureViewWrapper =
                        DataCaptureViewWrapperFactory.create(
                            context,
                            dataCaptureViewInternal,
                            viewSettings
                        )
                    val asyncStyleProvider = style.asyncStyleProvider
                    val styleProvider = StyleProviderFactory.create(style)
                    val iconsOverrides = HighlightStyleIconsOverrides.withOverrides(
                        style._iconsHolder,
                        IconsFactory.create(style)
                    )
                    val styleResponseCacheEnabled = style.styleResponseCacheEnabled
                    val elementsCache: BarcodePickElementsCache =
                        BarcodePickElementsCacheFactory.create(
                            asyncStyleProvider,
                            styleProvider,
                            iconsOverrides,
                            styleResponseCacheEnabled
                        )
                    val styleElementProviderFactory = StyleElementProviderFactoryHolder.get()
                    val cameraManager: CameraManager =
                        CameraManagerFactory.create(
                            CameraPosition.WORLD_FACING,
                            cameraSettings
                        )
                    // Compared with DotWithIcons, picking uses RectPickDrawerPickFunction and
                    // highlight mapping uses FrameQuadrilateralMapper, which maps frame
                    // quadrilaterals into view space through the shared wrapper. Filtering uses
                    // RectFilterDrawerWrapperFunction. Icons come from RectIconDrawerFactory,
                    // which takes the unscaled minimum highlight size and a RectWrapperFunction
                    // instead of a context and the elements cache. ScanAreaLayout is built the
                    // same way, so the same worked sizes apply.
                    val drawer: BarcodePickDrawer =
                        BarcodePickDrawers.combine(BarcodePickDrawer.defaultType,
                            HighlightDrawerFactoryHelper
                                .create(
                                    svgOverridesMode = BarcodePickDrawer.defaultType,
                                    overlay = overlay,
                                    functionToUseForPicking =
                                    RectPickDrawerPickFunction(pickHandler = mode),
                                    pickViewStyle = style,
                                    functionToUseForCoordinateMapping =
                                    FrameQuadrilateralMapper(wrapper = dataCaptureViewWrapper),
                                    scanAreaLayout = ScanAreaLayout(
                                        drawDebugInfo = viewSettings.drawDebugInfo,
                                        highlightSize = Size2(
                                            width = viewSettings.minimumHighlightWidthPx *
                                                BarcodePickViewSettingsDefaults
                                                    .highlightSizeToTapAreaFactor,
                                            height = viewSettings.minimumHighlightHeightPx *
                                                BarcodePickViewSettingsDefaults
                                                    .highlightSizeToTapAreaFactor
                                        ),
                                        maxIconSize = viewSettings.maxIconSize().pxFromDp(),
                                        minIconSize = viewSettings.minIconSize().pxFromDp(),
                                        iconPadding = BarcodePickViewSettingsDefaults
                                            .iconPadding
                                            .pxFromDp(),
                                        srcDimensions = Size2(
                                            width = viewSettings.minimumHighlightWidthPx,
                                            height = viewSettings.minimumHighlightHeightPx
                                        ),
                                        0
                                    ),
                                    elementsCache = elementsCache
                                ),
                            FilterHighlightDrawerFactory.create(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                functionToUseForCoordinateMapping =
                                RectFilterDrawerWrapperFunction(view = dataCaptureViewWrapper),
                                config = FilterHighlightConfig(
                                    size = Size2(
                                        width = viewSettings.minimumHighlightWidthPx,
                                        height = viewSettings.minimumHighlightHeightPx
                                    ),
                                    settings = viewSettings.filterHighlightSettings
                                )
                            ),
                            HighlightDrawerCombiner.create(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                styleElementProvider = styleElementProviderFactory.create(style),
                                elementsCache =
                                // The elements cache doubles as the style element provider
                                elementsCache as BarcodePickStyleElementProvider<BarcodePickStyleElement>,
                                pickViewStyle = style,
                                iconDrawerFactory = RectIconDrawerFactory.create(
                                    size = Size2(
                                        width = viewSettings.minimumHighlightWidthPx,
                                        height = viewSettings.minimumHighlightHeightPx
                                    ),
                                    functionToUseForCoordinateMapping = RectWrapperFunction(
                                        view = dataCaptureViewWrapper
                                    )
                                )
                            )
                        )

                    // View assembly is the same as in the DotWithIcons branch; only the drawer
                    // passed in differs.
                    BarcodePickView(
                        context = this.context,
                        parentView = parentView,
                        dataCaptureContext = dataCaptureContext,
                        pickHandler = mode,
                        viewSettings = viewSettings,
                        cameraManager = cameraManager,
                        elementsCache = elementsCache,
                        drawer = drawer,
                        pickViewDataCaptureViewWrapper = dataCaptureViewWrapper,
                        shutterButtonWrapper = ShutterButtonWrapperFactory.create(
                            parentView = PickViewContextFactory.create(parentView.context),
                            style = ShutterButtonStyleFactory.create(
                                defaultStyle = ShutterButtonDefaults.defaults,
                                viewSettings = viewSettings
                            )
                        ),
                        exitButtonWrapper = ExitButtonWrapperFactory.create(
                            container = ExitButtonContextFactory
                                .create(parentView.context),
                            style = ExitButtonStyleFactory.create(
                                defaultStyle = ShutterButtonDefaults.defaults
                            )
                        ),
                        guidanceHandler = GuidanceHandlerFactory.create(
                            context = parentView.context,
                            guidanceSettings = GuidanceSettingsFactory.create(context, viewSettings),
                            guidanceContext = GuidanceContextFactory.create(parentView.context)
                        ),
                        basicOverlay = overlay
                    )
                }
                is BarcodePickViewHighlightStyle.CustomView -> {
                    // The overlay and wrapper are created as in the other two branches that build
                    // the view here, and they are shared the same way by the drawers and the view.
                    val overlay = BarcodePickBasicOverlay(context, mode, viewSettings)
                    val dataCaptureViewInternal = DataCaptureViewProvider.provide(context)
                    val dataCaptureViewWrapper =
                        DataCaptureViewWrapperFactory.create(
                            context,
                            dataCaptureViewInternal,
                            viewSettings
                        )
                    val asyncStyleProvider = style.asyncCustomViewProvider
                    // Unlike the icon styles, the cache is built from the style's async custom
                    // view provider alone, with no synchronous style provider, icon overrides or
                    // response-cache flag.
                    val elementsCache: BarcodePickElementsCache =
                        BarcodePickElementsCacheFactory.create(
                            asyncCustomViewProvider = asyncStyleProvider
                        )
                    // As in the other branches, create(style) on this factory is called once, for
                    // the combiner.
                    val styleElementProviderFactory = StyleElementProviderFactoryHolder.get()
                    // The camera is again fixed to WORLD_FACING, with only the caller's
                    // CameraSettings varying.
                    val cameraManager: CameraManager =
                        CameraManagerFactory.create(
                            CameraPosition.WORLD_FACING,
                            cameraSettings
                        )
                    // The first drawer comes from BarcodePickDrawerFactory instead of
                    // HighlightDrawerFactoryHelper and takes no ScanAreaLayout. Its size comes
                    // from FitViewsSizeFactory, given the unscaled minimum highlight size, the
                    // fitViewsToBarcode flag and a mapping function over the shared wrapper. The
                    // same flag is passed to this drawer and to the size factory, and it also
                    // chooses the combiner's icon drawer factory below.
                    val drawer: BarcodePickDrawer =
                        BarcodePickDrawers.combine(BarcodePickDrawer.defaultType,
                            BarcodePickDrawerFactory.createDrawer(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                fitViewsToBarcode = style.fitViewsToBarcode,
                                functionToUseForPicking = CustomPickFunction(pickHandler = mode),
                                size = FitViewsSizeFactory.create(
                                    Size2(
                                        viewSettings.minimumHighlightWidthPx,
                                        viewSettings.minimumHighlightHeightPx,
                                    ),
                                    style.fitViewsToBarcode,
                                    FitViewsWrapperFunction(
                                        view = dataCaptureViewWrapper
                                    )
                                ),
                                elementsCache = elementsCache
                            ),
                            FilterHighlightDrawerFactory.create(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                functionToUseForCoordinateMapping =
                                CustomFilterDrawerWrapperFunction(view = dataCaptureViewWrapper),
                                config = FilterHighlightConfig(
                                    size = Size2(
                                        width = viewSettings.minimumHighlightWidthPx,
                                        height = viewSettings.minimumHighlightHeightPx
                                    ),
                                    settings = viewSettings.filterHighlightSettings
                                )
                            ),
                            HighlightDrawerCombiner.create(
                                svgOverridesMode = BarcodePickDrawer.defaultType,
                                overlay = overlay,
                                styleElementProvider = styleElementProviderFactory.create(style),
                                elementsCache =
                                // The elements cache doubles as the style element provider
                                elementsCache as BarcodePickStyleElementProvider<BarcodePickStyleElement>,
                                pickViewStyle = style,
                                iconDrawerFactory = if (style.fitViewsToBarcode) {
                                    // When fitViewsToBarcode is true, the combiner gets a
                                    // minimum-size filter built from the unscaled minimum
                                    // highlight size and MinSizeWrapperFunction, and the elements
                                    // cache is not passed to it.
                                    MinSizeFilterFactory.createMinSizeFilter(
                                        size = Size2(
                                            width = viewSettings.minimumHighlightWidthPx,
                                            height = viewSettings.minimumHighlightHeightPx,
                                        ),
                                        functionToUseForCoordinateMapping =
                                        MinSizeWrapperFunction(view = dataCaptureViewWrapper)
                                    )
                                } else {
                                    // When fitViewsToBarcode is false, the combiner gets a factory
                                    // that maps through NonFitViewsWrapperFunction and is given
                                    // the shared elements cache.
                                    NonFitViewsDrawerFactory.create(
                                        functionToUseForCoordinateMapping =
                                        NonFitViewsWrapperFunction(view = dataCaptureViewWrapper),
                                        elementsCache = elementsCache
                                    )
                                }
                            )
                        )

                    // This matches the other two view constructions; everything specific to custom
                    // views is carried by the elements cache and the drawer passed here.
                    BarcodePickView(
                        context = this.context,
                        parentView = parentView,
                        dataCaptureContext = dataCaptureContext,
                        pickHandler = mode,
                        viewSettings = viewSettings,
                        cameraManager = cameraManager,
                        elementsCache = elementsCache,
                        drawer = drawer,
                        pickViewDataCaptureViewWrapper = dataCaptureViewWrapper,
                        shutterButtonWrapper = ShutterButtonWrapperFactory.create(
                            parentView = PickViewContextFactory.create(parentView.context),
                            style = ShutterButtonStyleFactory.create(
                                defaultStyle = ShutterButtonDefaults.defaults,
                                viewSettings = viewSettings
                            )
                        ),
                        exitButtonWrapper = ExitButtonWrapperFactory.create(
                            container = ExitButtonContextFactory
                                .create(parentView.context),
                            style = ExitButtonStyleFactory.create(
                                defaultStyle = ShutterButtonDefaults.defaults
                            )
                        ),
                        guidanceHandler = GuidanceHandlerFactory.create(
                            context = parentView.context,
                            guidanceSettings = GuidanceSettingsFactory.create(context, viewSettings),
                            guidanceContext = GuidanceContextFactory.create(parentView.context)
                        ),
                        basicOverlay = overlay
                    )
                }
            }
        }
    }
}
