/*
 * Holds every color sub-scheme of a component feed theme, each in its own Compose snapshot state,
 * so composables that read a property inside composition are recomposed when that property is
 * reassigned. The constructor parameters only seed the initial values of the state holders. The
 * properties are then read and written directly. The copy function builds a separate instance
 * whose state holders start from this instance's current values, with any chosen values replaced.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.PageBackground

@Immutable
class ComponentFeedColorScheme(
    pageBackground: PageBackground,
    primaryText: Color,
    actionBar: ActionBarColorScheme,
    emptyFeed: EmptyFeedColorScheme,
    immersive: ImmersiveComponentColorScheme,
    stacked: StackedComponentColorScheme,
    inline: InlineComponentColorScheme,
    body: BodyComponentColorScheme,
    heading: HeadingComponentColorScheme,
    dek: DekComponentColorScheme,
    date: DateComponentColorScheme,
    byline: BylineComponentColorScheme,
    empty: EmptyComponentColorScheme,
    photo: PrismPhotoComponentColorScheme,
    groupComponentColorScheme: GroupComponentColorScheme,
    nodeComponentColorScheme: NodeComponentColorScheme,
    listNodeColorScheme: ListNodeColorScheme,
    image: ImageComponentColorScheme,
    pullQuoteColorScheme: PullQuoteColorScheme,
    newUpdatesPillColorScheme: NewUpdatesPillColorScheme,
    segmentControl: SegmentedControlStyleColorScheme,
    overflow: OverflowComponentColorScheme,
    informationDialog: InformationDialogColorScheme,
    componentBackground: Color = Color.Unspecified,
) {
    /**
     * Each property gets its own mutableStateOf holder, so assigning one property invalidates only
     * the composables that read that property, not those that read the others.
     */
    var pageBackground by mutableStateOf(pageBackground)
    var primaryText by mutableStateOf(primaryText)
    var actionBar by mutableStateOf(actionBar)
    var emptyFeed by mutableStateOf(emptyFeed)
    var immersive by mutableStateOf(immersive)
    var stacked by mutableStateOf(stacked)
    var inline by mutableStateOf(inline)
    var body by mutableStateOf(body)
    var heading by mutableStateOf(heading)
    var dek by mutableStateOf(dek)
    var date by mutableStateOf(date)
    var byline by mutableStateOf(byline)
    /**
     * Declared with val, unlike most neighbours: there is no setter, so this value and photo,
     * pullQuoteColorScheme, newUpdatesPillColorScheme and segmentControl can only differ in a new
     * instance made through copy or the constructor.
     */
    val empty by mutableStateOf(empty)
    val photo by mutableStateOf(photo)
    var groupComponentColorScheme by mutableStateOf(groupComponentColorScheme)
    var nodeComponentColorScheme by mutableStateOf(nodeComponentColorScheme)
    var listNodeColorScheme by mutableStateOf(listNodeColorScheme)
    /**
     * The constructor parameter is named image but the property and the matching copy parameter
     * are named imageComponent.
     */
    var imageComponent by mutableStateOf(image)
    val pullQuoteColorScheme by mutableStateOf(pullQuoteColorScheme)
    val newUpdatesPillColorScheme by mutableStateOf(newUpdatesPillColorScheme)
    val segmentControl by mutableStateOf(segmentControl)
    var overflow by mutableStateOf(overflow)
    var informationDialog by mutableStateOf(informationDialog)
    /**
     * Color.Unspecified is the Compose value meaning no color was given, and it is used here when
     * the caller omits componentBackground.
     */
    var componentBackground by mutableStateOf(componentBackground)

    /**
     * Each default reads the current snapshot value of this instance when copy is called. The
     * arguments are then passed by position, so their order must match the constructor exactly, or
     * values of the same type, such as two Color arguments, could silently swap. The
     * photoComponent parameter fills the photo property. For example, scheme.copy(primaryText =
     * Color.Red) returns a new scheme with red primary text and every other value taken from
     * scheme. Later assignments to either instance do not affect the other, because each has its
     * own state holders.
     */
    fun copy(
        pageBackground: PageBackground = this.pageBackground,
        primaryText: Color = this.primaryText,
        actionBar: ActionBarColorScheme = this.actionBar,
        emptyFeed: EmptyFeedColorScheme = this.emptyFeed,
        immersive: ImmersiveComponentColorScheme = this.immersive,
        stacked: StackedComponentColorScheme = this.stacked,
        inline: InlineComponentColorScheme = this.inline,
        body: BodyComponentColorScheme = this.body,
        heading: HeadingComponentColorScheme = this.heading,
        dek: DekComponentColorScheme = this.dek,
        date: DateComponentColorScheme = this.date,
        byline: BylineComponentColorScheme = this.byline,
        empty: EmptyComponentColorScheme = this.empty,
        photoComponent: PrismPhotoComponentColorScheme = this.photo,
        groupComponentColorScheme: GroupComponentColorScheme = this.groupComponentColorScheme,
        nodeComponentColorScheme: NodeComponentColorScheme = this.nodeComponentColorScheme,
        listNodeColorScheme: ListNodeColorScheme = this.listNodeColorScheme,
        imageComponent: ImageComponentColorScheme = this.imageComponent,
        pullQuoteColorScheme: PullQuoteColorScheme = this.pullQuoteColorScheme,
        newUpdatesPillColorScheme: NewUpdatesPillColorScheme = this.newUpdatesPillColorScheme,
        segmentControl: SegmentedControlStyleColorScheme = this.segmentControl,
        overflow: OverflowComponentColorScheme = this.overflow,
        informationDialog: InformationDialogColorScheme = this.informationDialog,
        componentBackground: Color = this.componentBackground,
    ): ComponentFeedColorScheme = ComponentFeedColorScheme(
        pageBackground,
        primaryText,
        actionBar,
        emptyFeed,
        immersive,
        stacked,
        inline,
        body,
        heading,
        dek,
        date,
        byline,
        empty,
        photoComponent,
        groupComponentColorScheme,
        nodeComponentColorScheme,
        listNodeColorScheme,
        imageComponent,
        pullQuoteColorScheme,
        newUpdatesPillColorScheme,
        segmentControl,
        overflow,
        informationDialog,
        componentBackground,
    )
}
