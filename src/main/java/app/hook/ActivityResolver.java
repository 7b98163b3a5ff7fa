/*
 * Static helpers for an Xposed hook module, grouped in one class. The largest method turns layout
 * chains into solver rows: one pass walks each chain and caches its metadata on the ChainInfo, and
 * a second pass feeds start, end, weight and centering rows to the LayoutContext. Thin wrappers
 * around XposedHelpers and XposedBridge either let exceptions through or log them via ErrorLogger
 * and return null or an empty set. Preference readers use the static ModulePrefs.preferences;
 * booleans fall back to the option default when it is null, while strings and sets fall back to
 * empty values. Most wrappers first pass a decoded slice of the text table to StringDecoder.decode
 * and drop the result.
 */
package app.hook;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public class ActivityResolver {
    /**
     * Process-wide Context kept in a static field; the lint suppression covers holding a Context
     * statically.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static Context application;

    public static int mode = 7;

    public static Process process;

    // Encoded text table, read through decodeString
    private static short[] encodedChars = {6402, 6405, 6416, 6431, 6421, 6416, 6403, 6421, 2068, 2070, 2070, 2064, 2073, 2064, 2055, 2068, 2049, 2064, 2053, 2052, 2050, 2052, 2061, 2052, 2067, 2048, 2069, 2052, 474, 479, 472, 467, 471, 452, -15148, -15204, -15232, -15231, -15205, -15146, -11363, -11353, -11348, -11382, -11368, -11352, -11294, -11294,
            -26201, -26216, -26176, -26222, -26191, -26206, -26236, -26222, -25771, -25745, -25756, -25790, -25776, -25760, -25814, -25814, -19470, -19507, -19563, -19513, -19484, -19465, -19503, -19513, -18199, -18221, -18216, -18178, -18196, -18212, -18282, -18282, -19970, -19987, -19992, -19995, -19980, -20052
            , -18265, -18192, -18202, -18188, -18265, -18199, -18200, -18189, -18265, -18194, -18199, -18265, -18191, -18202, -18197, -18194, -18205, -18265, -18187, -18202, -18199, -18208, -18206, -18265, -12273, -12217, -12197, -12198, -12224, -12275, -23891, -23902, -23235, -23246, -17413, -17468,
            -17508, -17458, -17427, -17410, -17448, -17458, -26305, -26368, -26280, -26358, -26327, -26310, -26340, -26358, -19222, -19252, -19252, -19229, -19224, -19206, -19306, -19306, -21195, -21189, -21209, -25689, -25617, -25613, -25614, -25624, -25691, -16831, -16887,
            -16875, -16876, -16882, -16829, -25631, -25634, -25722, -25644, -25609, -25628, -25662, -25644, -24867, -24862, -24902, -24856, -24885, -24872, -24834, -24856, -22410, -22448, -22448, -22401, -22412, -22426, -22518, -22518, -24237, -24227, -24255, -20261,
            -20262, -20263, -21274, -21330, -21326, -21325, -21335, -21276, -17436, -17445, -17533, -17455, -17422, -17439, -17465, -17455, -17093, -17037, -17041, -17042, -17036, -17095, -21402, -21440, -21440, -21393, -21404, -21386,
            -21478, -21478, -23905, -23919, -23923, -26602, -26601, -26604, -20282, -20231, -20319, -20237, -20272, -20285, -20251, -20237, -23753, -23788, -23766, -23792, -23758, -23804, -23741, -23765, -22091, -22076, -22034, -22034,
            -22034, -22034, -22034, -22034, -22034, -22034, -22122, -22082, -22111, -22083, -22101, -22102, -22132, -22084, -22105, -22102, -22103, -22101, -22048, -22106, -30232, -22109, -22101, -22086, -22106, -22111, -22102, -22144,
            -22097, -22109, -22101, -22046, -22034, -22106, -22111, -22111, -22107, -22101, -22084, -22041, -22076, -22034, -22034, -22034, -22034, -22093, -15380, -15405, -15477, -15399, -15366, -15383, -15409, -15399, -14395, -14378, -14397, -14377
            , -25551, -25586, -25514, -25596, -25561, -25548, -25582, -25596, -19598, -19635, -19691, -19641, -19612, -19593, -19631, -19641, -17989, -18008, -17987, -18007, -23475, -23482, -23468, -23446, -23475, -23472, -23465, -23486, -23475, -23488, -23482, -23541
            , -23465, -23477, -23478, -23472, -23537, -23549, -23543, -23486, -23471, -23484, -23472, -23542, -23618, -23679, -23591, -23669, -23640, -23621, -23651, -23669, -24952, -24910, -24903, -24929, -24947, -24899, -24841, -24841, -19687, -19674, -19586,
            -19668, -19697, -19684, -19654, -19668, -18838, -18910, -18882, -18881, -18907, -18840, -25472, -25434, -25434, -25463, -25470, -25456, -25348, -25348, -19939, -19949, -19953, -26564, -26567, -26562, -26571, -26498
            , -26589, -26571, -26592, -26575, -26590, -26575, -26588, -26561, -26590, -15987, -15972, -15999, -15987, -13462, -13471, -13464, -13445, -13446, -13460, -13443, -1838, -1842, -1841, -1835, -1914, -1849, -1835
            , -1914, -1844, -1849, -1840, -1849, -1912, -1846, -1849, -1848, -1855, -1912, -1803, -1838, -1836, -1841, -1848, -1855, -1905, -1912, -1855, -1853, -1838, -1820, -1825, -1838, -1853, -1835, -1906, -1851, -1842, -1849, -1836
            , -1835, -1853, -1838, -1905};
    /**
     * These calls run during class initialisation, so encodedChars has to stay declared above this
     * field.
     */
    public static String[] labels = {decodeString(0, 8, 6513), decodeString(8, 18, 2165), decodeString(18, 28, 2145), decodeString(28, 34, 438)};

    // Adds the solver rows for every chain of the container in the given orientation
    public static void applyConstraints(ItemEvent event, LayoutContext layoutContext, int orientation) {
        // Orientation picks the chain list and the anchor pair: 0 uses the horizontal chains with
        // anchors 0 and 1, and any other value uses the vertical chains with anchors 2 and 3. For
        // example, orientation 1 gives anchorBase 2, so a node's start is anchors[2] and its end
        // is anchors[3].
        int chainCount;
        ChainInfo[] chainInfoArr;
        int anchorBase;
        if (orientation == 0) {
            chainCount = event.horizontalChainCount;
            chainInfoArr = event.horizontalChains;
            anchorBase = 0;
        } else {
            chainCount = event.verticalChainCount;
            chainInfoArr = event.verticalChains;
            anchorBase = 2;
        }
        // Only the first chainCount entries of the array are read, so the count and the array have
        // to agree.
        for (int resolution = 0; resolution < chainCount; resolution++) {
            ChainInfo chainInfo = chainInfoArr[resolution];

            // The first walk runs only while the chain is unresolved. Its fields are built with +=
            // and ++, so it relies on the ChainInfo starting from zeroed values. Every later call
            // reuses the cached head, tail, weights and links.
            if (!chainInfo.resolved) {
                // This uses the chain's own index, not the orientation argument. Index 0 reads
                // anchors 0 and 1, and index 1 reads anchors 2 and 3.
                int varCount = chainInfo.index * 2;
                ItemHolder widgetN = chainInfo.first;
                ItemHolder widgetN3 = widgetN;
                boolean walking = true;
                while (walking) {
                    chainInfo.visitCount++;
                    // Links for this index are cleared before being rebuilt, so no links left over
                    // from an earlier pass survive.
                    widgetN.chainNext[chainInfo.index] = null;
                    widgetN.chainPrev[chainInfo.index] = null;
                    if (widgetN.visibility != 8) {
                        chainInfo.visibleCount++;
                        if (widgetN.getDimensionBehaviour(chainInfo.index) != 3) {
                            chainInfo.position += chainInfo.index == 0 ? widgetN.getWidth() : chainInfo.index == 1 ? widgetN.getHeight() : 0;
                        }
                        chainInfo.position += widgetN.anchors[varCount].getMargin();
                        chainInfo.position += widgetN.anchors[varCount + 1].getMargin();
                        chainInfo.endPosition += widgetN.anchors[varCount].getMargin();
                        chainInfo.endPosition += widgetN.anchors[varCount + 1].getMargin();
                        // head ends up as the first visible node and tail as the last visible
                        // node.
                        if (chainInfo.head == null) {
                            chainInfo.head = widgetN;
                        }
                        chainInfo.tail = widgetN;
                        int index = chainInfo.index;
                        // Behaviour 3 with default 0, 2 or 3 counts toward weightedCount. Only
                        // weights above zero add to totalWeight.
                        if (widgetN.dimensionBehaviour[index] == 3 && (widgetN.matchConstraintDefault[index] == 0 || widgetN.matchConstraintDefault[index] == 3 || widgetN.matchConstraintDefault[index] == 2)) {
                            chainInfo.weightedCount++;
                            float weight = widgetN.weights[index];
                            if (weight > 0.0f) {
                                chainInfo.totalWeight += widgetN.weights[index];
                            }
                            // Only defaults 0 and 3 enter weightedWidgets and set the sign flags.
                            // A weight of exactly 0 counts as positive here.
                            if (widgetN.visibility != 8 && widgetN.dimensionBehaviour[index] == 3 && (widgetN.matchConstraintDefault[index] == 0 || widgetN.matchConstraintDefault[index] == 3)) {
                                if (weight < 0.0f) {
                                    chainInfo.hasNegative = true;
                                } else {
                                    chainInfo.hasPositive = true;
                                }
                                if (chainInfo.weightedWidgets == null) {
                                    chainInfo.weightedWidgets = new ArrayList<>();
                                }
                                chainInfo.weightedWidgets.add(widgetN);
                            }
                            // The weighted nodes are linked forward through chainPrev: each
                            // earlier weighted node's chainPrev points to the next weighted node.
                            if (chainInfo.firstWeighted == null) {
                                chainInfo.firstWeighted = widgetN;
                            }
                            ItemHolder lastWeighted = chainInfo.lastWeighted;
                            if (lastWeighted != null) {
                                lastWeighted.chainPrev[chainInfo.index] = widgetN;
                            }
                            chainInfo.lastWeighted = widgetN;
                        }
                    }
                    // widgetN3 holds the previous node. On the first step it equals widgetN, so no
                    // self-link is written.
                    if (widgetN3 != widgetN) {
                        widgetN3.chainNext[chainInfo.index] = widgetN;
                    }
                    ConstraintBound nextTarget = widgetN.anchors[varCount + 1].target;
                    ItemHolder widgetN2;
                    if (nextTarget != null) {
                        widgetN2 = nextTarget.owner;
                        // The next node counts only if its own start anchor targets the current
                        // node. A one-way reference ends the chain.
                        if (widgetN2.anchors[varCount].target == null || widgetN2.anchors[varCount].target.owner != widgetN) {
                            widgetN2 = null;
                        }
                    } else {
                        widgetN2 = null;
                    }
                    if (widgetN2 == null) {
                        widgetN2 = widgetN;
                        walking = false;
                    }
                    widgetN3 = widgetN;
                    widgetN = widgetN2;
                }
                // Removes the head's start margin and the tail's end margin, which sit outside the
                // chain's content.
                if (chainInfo.head != null) {
                    chainInfo.position -= chainInfo.head.anchors[varCount].getMargin();
                }
                if (chainInfo.tail != null) {
                    chainInfo.position -= chainInfo.tail.anchors[varCount + 1].getMargin();
                }
                chainInfo.lastVisible = widgetN;
                // Horizontal chains with useHead take resolution style and bias from the final
                // node. All other chains take them from the first node.
                if (chainInfo.index == 0 && chainInfo.useHead) {
                    chainInfo.anchorHolder = widgetN;
                } else {
                    chainInfo.anchorHolder = chainInfo.first;
                }
                chainInfo.bothSigns = chainInfo.hasPositive && chainInfo.hasNegative;
            }
            // Marked as resolved on every call, so the walk above runs at most once for each
            // ChainInfo.
            chainInfo.resolved = true;

            ItemHolder firstNode = chainInfo.first;
            ItemHolder lastNode = chainInfo.lastVisible;
            ItemHolder headNode = chainInfo.head;
            ItemHolder tailNode = chainInfo.tail;
            ItemHolder anchorHolder = chainInfo.anchorHolder;
            float totalWeight = chainInfo.totalWeight;
            boolean widgetOwnerResolved = event.dimensionBehaviour[orientation] == 2;
            boolean headResolved;
            boolean tailResolved;
            boolean centeredChain;
            // Style 0, 1 or 2 on anchorHolder selects the branch at 320, 371 or 307. Any other
            // value gets only the line-307 centering, and only when head equals tail.
            if (orientation == 0) {
                headResolved = anchorHolder.horizontalResolution == 0;
                tailResolved = anchorHolder.horizontalResolution == 1;
                centeredChain = anchorHolder.horizontalResolution == 2;
            } else {
                headResolved = anchorHolder.verticalResolution == 0;
                tailResolved = anchorHolder.verticalResolution == 1;
                centeredChain = anchorHolder.verticalResolution == 2;
            }

            // The second walk visits every linked node from the first node on, including invisible
            // ones, and adds rows on each node's start anchor.
            ItemHolder chainEntryNode = firstNode;
            boolean visited = false;
            while (!visited) {
                ConstraintBound chainEntryConstraint = chainEntryNode.anchors[anchorBase];
                int leftStrength = centeredChain ? 1 : 4;
                int chainEntryMargin = chainEntryConstraint.getMargin();
                boolean edgeRatio = chainEntryNode.dimensionBehaviour[orientation] == 3 && chainEntryNode.matchConstraintDefault[orientation] == 0;
                // For nodes after the first, the gap adds the target's margin as well. Example:
                // start margin 8 plus a previous end margin of 4 gives 12.
                if (chainEntryConstraint.target != null && chainEntryNode != firstNode) {
                    chainEntryMargin += chainEntryConstraint.target.getMargin();
                }
                if (centeredChain && chainEntryNode != firstNode && chainEntryNode != headNode) {
                    leftStrength = 5;
                }
                // A greater-than row (strength 6 for the head, 8 for the others) and a lower-than
                // row on the same pair bound the gap from both sides.
                if (chainEntryConstraint.target != null) {
                    if (chainEntryNode == headNode) {
                        layoutContext.addGreaterThan(chainEntryConstraint.solverVar, chainEntryConstraint.target.solverVar, chainEntryMargin, 6);
                    } else {
                        layoutContext.addGreaterThan(chainEntryConstraint.solverVar, chainEntryConstraint.target.solverVar, chainEntryMargin, 8);
                    }
                    // Match-constraint nodes with default 0 in a chain that is not centered use
                    // strength 5 on the upper bound.
                    int rightStrength = edgeRatio && !centeredChain ? 5 : leftStrength;
                    layoutContext.addLowerThan(chainEntryConstraint.solverVar, chainEntryConstraint.target.solverVar, chainEntryMargin, rightStrength);
                }
                // Visible behaviour-3 nodes get end at or after start. Every node gets a start at
                // or after the container's start.
                if (widgetOwnerResolved) {
                    if (chainEntryNode.visibility != 8 && chainEntryNode.dimensionBehaviour[orientation] == 3) {
                        layoutContext.addGreaterThan(chainEntryNode.anchors[anchorBase + 1].solverVar, chainEntryNode.anchors[anchorBase].solverVar, 0, 5);
                    }
                    layoutContext.addGreaterThan(chainEntryNode.anchors[anchorBase].solverVar, event.anchors[anchorBase].solverVar, 0, 8);
                }
                // Same two-way link test as in the first walk, so both walks follow the same
                // nodes.
                ConstraintBound nextTarget = chainEntryNode.anchors[anchorBase + 1].target;
                ItemHolder nextNode;
                if (nextTarget != null) {
                    nextNode = nextTarget.owner;
                    if (nextNode.anchors[anchorBase].target == null || nextNode.anchors[anchorBase].target.owner != chainEntryNode) {
                        nextNode = null;
                    }
                } else {
                    nextNode = null;
                }
                if (nextNode != null) {
                    chainEntryNode = nextNode;
                } else {
                    visited = true;
                }
            }

            // Ties the tail's end to the last node's end target at strength 6. An extra upper
            // bound is added when that target belongs to the container itself.
            if (tailNode != null && lastNode.anchors[anchorBase + 1].target != null) {
                ConstraintBound anchor = tailNode.anchors[anchorBase + 1];
                boolean tailMatchesSpread = tailNode.dimensionBehaviour[orientation] == 3 && tailNode.matchConstraintDefault[orientation] == 0;
                if (tailMatchesSpread && !centeredChain && anchor.target.owner == event) {
                    layoutContext.addLowerThan(anchor.solverVar, anchor.target.solverVar, -anchor.getMargin(), 5);
                } else if (centeredChain && anchor.target.owner == event) {
                    layoutContext.addLowerThan(anchor.solverVar, anchor.target.solverVar, -anchor.getMargin(), 4);
                }
                layoutContext.addEquality(anchor.solverVar, lastNode.anchors[anchorBase + 1].target.solverVar, -anchor.getMargin(), 6);
            }

            // The container's end must lie at least the last node's end margin beyond that node's
            // end.
            if (widgetOwnerResolved) {
                ConstraintBound lastEnd = lastNode.anchors[anchorBase + 1];
                layoutContext.addGreaterThan(event.anchors[anchorBase + 1].solverVar, lastEnd.solverVar, lastEnd.getMargin(), 8);
            }

            // Weight rows need at least two list members, because each row relates two neighbours
            // in the list.
            ArrayList<ItemHolder> weightedWidgets = chainInfo.weightedWidgets;
            if (weightedWidgets != null) {
                int widgetsSize = weightedWidgets.size();
                if (widgetsSize > 1) {
                    if (chainInfo.hasNegative && !chainInfo.bothSigns) {
                        totalWeight = chainInfo.weightedCount;
                    }
                    ItemHolder previousWidget = null;
                    float previousWeight = 0.0f;
                    for (int widgetIndex = 0; widgetIndex < widgetsSize; widgetIndex++) {
                        ItemHolder widget = weightedWidgets.get(widgetIndex);
                        float weight = widget.weights[orientation];
                        // When the chain has both signs, negative-weight widgets get end at or
                        // before start at strength 4 and are left out of the ratio rows.
                        if (weight < 0.0f) {
                            if (chainInfo.bothSigns) {
                                layoutContext.addLowerThan(widget.anchors[anchorBase + 1].solverVar, widget.anchors[anchorBase].solverVar, 0, 4);
                                continue;
                            }
                            weight = 1.0f;
                        }
                        // A zero weight caps the size at zero with strength 8 and is skipped, so
                        // it never becomes previousWidget.
                        if (weight == 0.0f) {
                            layoutContext.addLowerThan(widget.anchors[anchorBase + 1].solverVar, widget.anchors[anchorBase].solverVar, 0, 8);
                            continue;
                        }
                        // The row reads (prevStart - prevEnd) + r*(curEnd - curStart) = 0, which
                        // means previous size = r × current size.
                        if (previousWidget != null) {
                            LayoutState2 start = previousWidget.anchors[anchorBase].solverVar;
                            LayoutState2 widgetEnd = previousWidget.anchors[anchorBase + 1].solverVar;
                            LayoutState2 widgetStart = widget.anchors[anchorBase].solverVar;
                            LayoutState2 widgetChainEnd = widget.anchors[anchorBase + 1].solverVar;
                            LayoutNode2 chainRow = layoutContext.createRow();
                            chainRow.constant = 0.0f;
                            // Equal weights, or a total of zero, give ratio 1 in the else branch,
                            // so the sizes come out equal.
                            if (totalWeight != 0.0f && previousWeight != weight) {
                                if (previousWeight == 0.0f) {
                                    chainRow.variables.addVariable(start, 1.0f);
                                    chainRow.variables.addVariable(widgetEnd, -1.0f);
                                } else if (weight == 0.0f) {
                                    chainRow.variables.addVariable(widgetStart, 1.0f);
                                    chainRow.variables.addVariable(widgetChainEnd, -1.0f);
                                } else {
                                    // totalWeight cancels out, leaving previousWeight/weight.
                                    // Example: weights 2 then 1 give ratio 2, so the previous
                                    // widget is twice as large.
                                    float ratio = previousWeight / totalWeight / (weight / totalWeight);
                                    chainRow.variables.addVariable(start, 1.0f);
                                    chainRow.variables.addVariable(widgetEnd, -1.0f);
                                    chainRow.variables.addVariable(widgetChainEnd, ratio);
                                    chainRow.variables.addVariable(widgetStart, -ratio);
                                }
                            } else {
                                chainRow.variables.addVariable(start, 1.0f);
                                chainRow.variables.addVariable(widgetEnd, -1.0f);
                                chainRow.variables.addVariable(widgetChainEnd, 1.0f);
                                chainRow.variables.addVariable(widgetStart, -1.0f);
                            }
                            layoutContext.addConstraint(chainRow);
                        }
                        previousWeight = weight;
                        previousWidget = widget;
                    }
                }
            }

            // A single visible node, or style 2, centers the whole block between the outer targets
            // using the anchorHolder's bias at strength 7. Nothing is added if either end is
            // unconnected.
            if (headNode != null && (headNode == tailNode || centeredChain)) {
                ConstraintBound begin = firstNode.anchors[anchorBase];
                ConstraintBound end = lastNode.anchors[anchorBase + 1];
                LayoutState2 beginVar = begin.target != null ? begin.target.solverVar : null;
                LayoutState2 endVar = end.target != null ? end.target.solverVar : null;
                ConstraintBound centerBegin = headNode.anchors[anchorBase];
                ConstraintBound centerEnd = tailNode.anchors[anchorBase + 1];
                if (beginVar != null && endVar != null) {
                    float bias = orientation == 0 ? anchorHolder.horizontalBias : anchorHolder.verticalBias;
                    int beginMargin = centerBegin.getMargin();
                    int endMargin = centerEnd.getMargin();
                    layoutContext.addCentering(centerBegin.solverVar, beginVar, beginMargin, bias, endVar, centerEnd.solverVar, endMargin, 7);
                }
            } else if (headResolved && headNode != null) {
                // Strength 8 applies when every node the walk visited was weighted, and 5
                // otherwise.
                boolean z = chainInfo.weightedCount > 0 && chainInfo.visitCount == chainInfo.weightedCount;
                ItemHolder previousVisible = headNode;
                ItemHolder next;
                // Style 0: each visible node is centered at 0.5 between its neighbours, so the
                // gaps come out equal.
                for (ItemHolder current = previousVisible; current != null; current = next) {
                    next = current.chainNext[orientation];
                    // Skips invisible nodes so that next is the following visible node, or null.
                    while (next != null && next.visibility == 8) {
                        next = next.chainNext[orientation];
                    }
                    // Handles only nodes that have a visible successor, plus the tail.
                    if (next != null || current == tailNode) {
                        ConstraintBound begin = current.anchors[anchorBase];
                        LayoutState2 beginVar = begin.solverVar;
                        LayoutState2 beginTarget = begin.target != null ? begin.target.solverVar : null;
                        // The begin target is the previous visible node's end. For the head it is
                        // the first node's outer start target instead.
                        if (previousVisible != current) {
                            beginTarget = previousVisible.anchors[anchorBase + 1].solverVar;
                        } else if (current == headNode && previousVisible == current) {
                            ConstraintBound firstBegin = firstNode.anchors[anchorBase];
                            beginTarget = firstBegin.target != null ? firstBegin.target.solverVar : null;
                        }
                        int beforeMargin = begin.getMargin();
                        int afterMargin = current.anchors[anchorBase + 1].getMargin();
                        ConstraintBound endTarget;
                        LayoutState2 endTargetVar;
                        // The end target is the next visible node's start, or the last node's
                        // outer target after the tail.
                        if (next != null) {
                            endTarget = next.anchors[anchorBase];
                            endTargetVar = endTarget.solverVar;
                        } else {
                            endTarget = lastNode.anchors[anchorBase + 1].target;
                            endTargetVar = endTarget != null ? endTarget.solverVar : null;
                        }
                        LayoutState2 endVar = current.anchors[anchorBase + 1].solverVar;
                        if (endTarget != null) {
                            afterMargin += endTarget.getMargin();
                        }
                        if (previousVisible != null) {
                            beforeMargin += previousVisible.anchors[anchorBase + 1].getMargin();
                        }
                        if (beginVar != null && beginTarget != null && endTargetVar != null && endVar != null) {
                            if (current == headNode) {
                                beforeMargin = headNode.anchors[anchorBase].getMargin();
                            }
                            if (current == tailNode) {
                                afterMargin = tailNode.anchors[anchorBase + 1].getMargin();
                            }
                            layoutContext.addCentering(beginVar, beginTarget, beforeMargin, 0.5f, endTargetVar, endVar, afterMargin, z ? 8 : 5);
                        }
                    }
                    if (current.visibility != 8) {
                        previousVisible = current;
                    }
                }
            } else if (tailResolved && headNode != null) {
                // Style 1: only interior nodes are centered between their neighbours. The head and
                // the tail are held against the outer edges below.
                boolean z2 = chainInfo.weightedCount > 0 && chainInfo.visitCount == chainInfo.weightedCount;
                ItemHolder previousVisible = headNode;
                ItemHolder next;
                for (ItemHolder current = headNode; current != null; current = next) {
                    next = current.chainNext[orientation];
                    while (next != null && next.visibility == 8) {
                        next = next.chainNext[orientation];
                    }
                    if (current != headNode && current != tailNode && next != null) {
                        // If the next node is the tail, the else branch pairs the tail's start
                        // with the current node's end.
                        if (next == tailNode) {
                            next = null;
                        }
                        ConstraintBound previousStart = current.anchors[anchorBase];
                        LayoutState2 prevStartVar = previousStart.solverVar;
                        LayoutState2 prevEndVar = previousVisible.anchors[anchorBase + 1].solverVar;
                        int previousMargin = previousStart.getMargin();
                        int currentMargin = current.anchors[anchorBase + 1].getMargin();
                        ConstraintBound nextStart;
                        LayoutState2 nextStartVar;
                        LayoutState2 nextEndVar;
                        if (next != null) {
                            nextStart = next.anchors[anchorBase];
                            nextStartVar = nextStart.solverVar;
                            nextEndVar = nextStart.target != null ? nextStart.target.solverVar : null;
                        } else {
                            nextStart = tailNode.anchors[anchorBase];
                            nextStartVar = nextStart != null ? nextStart.solverVar : null;
                            nextEndVar = current.anchors[anchorBase + 1].solverVar;
                        }
                        // A null nextStart contributes no margin of its own.
                        int nextMargin = nextStart != null ? nextStart.getMargin() + currentMargin : currentMargin;
                        int beginMargin = previousVisible.anchors[anchorBase + 1].getMargin() + previousMargin;
                        int chainStrength = z2 ? 8 : 4;
                        if (prevStartVar != null && prevEndVar != null && nextStartVar != null && nextEndVar != null) {
                            layoutContext.addCentering(prevStartVar, prevEndVar, beginMargin, 0.5f, nextStartVar, nextEndVar, nextMargin, chainStrength);
                        }
                    }
                    if (current.visibility != 8) {
                        previousVisible = current;
                    }
                }
                ConstraintBound chainHeadAnchor = headNode.anchors[anchorBase];
                ConstraintBound parentStartAnchor = firstNode.anchors[anchorBase].target;
                ConstraintBound chainTailAnchor = tailNode.anchors[anchorBase + 1];
                ConstraintBound parentEndAnchor = lastNode.anchors[anchorBase + 1].target;
                // With several visible nodes, the head's start is bounded by the outer start at
                // strength 5. A lone visible node is centered at 0.5 instead.
                if (parentStartAnchor != null) {
                    if (headNode != tailNode) {
                        layoutContext.addLowerThan(chainHeadAnchor.solverVar, parentStartAnchor.solverVar, chainHeadAnchor.getMargin(), 5);
                    } else if (parentEndAnchor != null) {
                        layoutContext.addCentering(chainHeadAnchor.solverVar, parentStartAnchor.solverVar, chainHeadAnchor.getMargin(), 0.5f, chainTailAnchor.solverVar, parentEndAnchor.solverVar, chainTailAnchor.getMargin(), 5);
                    }
                }
                // The tail's end is bounded by the outer end target, offset by the tail's negative
                // margin.
                if (parentEndAnchor != null && headNode != tailNode) {
                    layoutContext.addLowerThan(chainTailAnchor.solverVar, parentEndAnchor.solverVar, -chainTailAnchor.getMargin(), 5);
                }
            }

            // For styles 0 and 1 with more than one visible node, this centers the head-to-tail
            // block between the outer targets at strength 5.
            if ((headResolved || tailResolved) && headNode != null && headNode != tailNode) {
                ConstraintBound begin = headNode.anchors[anchorBase];
                ConstraintBound end = tailNode.anchors[anchorBase + 1];
                LayoutState2 beginTarget = begin.target != null ? begin.target.solverVar : null;
                LayoutState2 endTarget = end.target != null ? end.target.solverVar : null;
                // When invisible nodes follow the tail, the outer end comes from the last node
                // instead.
                if (lastNode != tailNode) {
                    ConstraintBound lastEnd = lastNode.anchors[anchorBase + 1].target;
                    endTarget = lastEnd != null ? lastEnd.solverVar : null;
                }
                if (headNode == tailNode) {
                    begin = headNode.anchors[anchorBase];
                    end = headNode.anchors[anchorBase + 1];
                }
                if (beginTarget != null && endTarget != null) {
                    int beginMargin = begin.getMargin();
                    int endMargin = tailNode.anchors[anchorBase + 1].getMargin();
                    layoutContext.addCentering(begin.solverVar, beginTarget, beginMargin, 0.5f, endTarget, end.solverVar, endMargin, 5);
                }
            }
        }
    }

    /**
     * Closes the stream. With no pending cause, a failure on close propagates. With a cause, the
     * close failure is recorded as suppressed on that cause and swallowed, so the caller can
     * rethrow the original.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException, IllegalAccessException,
            InvocationTargetException {
        if (cause == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable closeException) {
                // An exception cannot be suppressed onto itself, so that case is skipped.
                if (cause != closeException) {
                    SuppressedExceptionHandler.instance.recordSuppressed(cause, closeException);
                }
            }
        }
    }

    /**
     * The loader argument is not read. Bit 1 of mask selects HostContext.classLoader, otherwise null
     * is passed on.
     */
    public static Class findClassWithDefaults(String className, ClassLoader loader, int mask) {
        ClassLoader resolvedLoader = null;
        if ((mask & 1) != 0) {
            resolvedLoader = HostContext.classLoader;
            // With the bit set, a null host loader goes to Preconditions.throwUninitialized. If
            // that call returns, the throw null that follows raises a NullPointerException.
            if (resolvedLoader == null) {
                Preconditions.throwUninitialized(decodeString(116, 118, -23858));
                throw null;
            }
        }
        // findClass returns null for a blank name or when lookup fails, so the caller must check
        // for null.
        return findClass(className, resolvedLoader);
    }

    /**
     * Same loader rule as findClassWithDefaults. Here the lookup goes to findClassIfExists, which
     * returns null for a missing class, and blank names are not filtered out.
     */
    public static Class findClassIfExistsWithDefaults(String className, ClassLoader loader, int mask) {
        ClassLoader resolvedLoader = null;
        if ((mask & 1) != 0) {
            resolvedLoader = HostContext.classLoader;
            if (resolvedLoader == null) {
                Preconditions.throwUninitialized(decodeString(118, 120, -23202));
                throw null;
            }
        }
        StringDecoder.decode(decodeString(120, 128, -17492));
        return XposedHelpers.findClassIfExists(className, resolvedLoader);
    }

    /**
     * The prefs argument is not read; the static preferences field is used instead. The default
     * must be a Boolean, otherwise the cast or unboxing throws.
     */
    public static final boolean getBooleanFrom(ModulePrefs prefs, ConfigOption item) {
        StringDecoder.decode(decodeString(128, 136, -26264));
        StringDecoder.decode(decodeString(136, 144, -19285));
        String key = item.key;
        boolean defaultValue = (Boolean) item.defaultValue;
        XSharedPreferences preferences = ModulePrefs.preferences;
        return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * When preferences is null or returns null, the result is "" rather than the option default.
     * toString runs on the default either way, so a null default throws.
     */
    public static final String getStringFrom(ModulePrefs prefs, ConfigOption item) {
        StringDecoder.decode(decodeString(167, 175, -24950));
        StringDecoder.decode(decodeString(175, 183, -22473));
        String key = item.key;
        String defaultValue = item.defaultValue.toString();
        XSharedPreferences preferences = ModulePrefs.preferences;
        if (preferences != null) {
            String value = preferences.getString(key, defaultValue);
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    /**
     * The option's own Set is returned when the key is missing. EmptyValueSet.EMPTY is returned
     * when preferences is null.
     */
    public static final Set getStringSet(ConfigOption item) {
        StringDecoder.decode(decodeString(195, 203, -17485));
        StringDecoder.decode(decodeString(209, 217, -21465));
        String key = item.key;
        Set defaultValue = (Set) item.defaultValue;
        XSharedPreferences preferences = ModulePrefs.preferences;
        Set value;
        if (preferences == null) {
            value = null;
        } else {
            value = preferences.getStringSet(key, defaultValue);
        }
        return value == null ? EmptyValueSet.EMPTY : value;
    }

    /**
     * Runs action only when the boolean option is on, using the same lookup and default as
     * getBooleanFrom. The action runs on the calling thread.
     */
    public static final void addHookTask(ConfigOption item, Function0 action) {
        StringDecoder.decode(decodeString(361, 369, -19634));
        StringDecoder.decode(decodeString(375, 383, -25407));
        String key = item.key;
        boolean defaultValue = (Boolean) item.defaultValue;
        XSharedPreferences preferences = ModulePrefs.preferences;
        if (preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue) {
            action.invoke();
        }
    }

    /**
     * Bit 2 of mask selects Charsets.UTF_8 in place of the charset argument.
     */
    public static void writeText(File file, String text, Charset charset, int mask) throws IOException, IllegalAccessException,
            InvocationTargetException {
        Charset resolvedCharset;
        if ((mask & 2) != 0) {
            resolvedCharset = Charsets.UTF_8;
        } else {
            resolvedCharset = charset;
        }
        byte[] bytes = text.getBytes(resolvedCharset);
        // The stream is closed on both paths. If write fails, the original exception is rethrown
        // and any close failure is attached to it.
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(bytes);
        } catch (Throwable e) {
            closeFinally(stream, e);
            throw e;
        }
        closeFinally(stream, null);
    }

    // XOR-decodes a slice of the encoded table
    private static String decodeString(int start, int end, int mask) {
        // Reads entries from start inclusive to end exclusive, and each char keeps the low 16 bits
        // of entry XOR mask. If end is less than start, the array allocation throws.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Splits the int into four bytes and XORs each one. The & 255 masks keep only the constant's
     * low byte 0x5B, so 0x00000001 becomes 0x5B5B5B5A.
     */
    private static int scrambleInt(int c) {
        int[] chars = new int[4];
        chars[3] = (c >> 24) & 255;
        chars[2] = (c >> 16) & 255;
        chars[1] = (c >> 8) & 255;
        chars[0] = c & 255;
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 0xbe579a5b;
        }
        return (chars[0] & 255) | ((chars[1] & 255) << 8) | ((chars[2] & 255) << 16) | ((chars[3] & 255) << 24);
    }

    /**
     * An empty name returns null without any call. Otherwise exceptions from XposedHelpers reach
     * the caller.
     */
    public static final Object callMethodIfNamed(Object target, String methodName, Object... args) {
        StringDecoder.decode(decodeString(40, 48, -11297));
        return methodName.length() > 0
                ? XposedHelpers.callMethod(target, methodName, Arrays.copyOf(args, args.length)) : null;
    }

    /**
     * Unlike callMethodIfNamed, there is no name check and no catch, so lookup or invocation
     * errors propagate.
     */
    public static final Object callMethod(Object target, String methodName, Object... args) {
        StringDecoder.decode(decodeString(48, 56, -26128));
        StringDecoder.decode(decodeString(56, 64, -25833));
        return XposedHelpers.callMethod(target, methodName, Arrays.copyOf(args, args.length));
    }

    /**
     * A blank class name gives null. The class is resolved through the host loader. Any failure,
     * including a null class from findClass, is logged and null is returned.
     */
    public static final Object callStaticMethod(String className, String methodName, Object... args) {
        StringDecoder.decode(decodeString(64, 72, -19547));
        StringDecoder.decode(decodeString(72, 80, -18261));
        Object result = null;
        try {
            if (!StringUtils.isBlank(className)) {
                result = XposedHelpers.callStaticMethod(findClassWithDefaults(className, null, 1), methodName, Arrays.copyOf(args, args.length));
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        return result;
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static Object requireNonNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Accepts radixes 2 to 36 inclusive. Any other value throws with a message built from decoded
     * pieces, the value, and IntRange(2, 36).
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return radix;
        }
        String message = new StringBuilder().append(decodeString(80, 86, -20084)).append(radix)
                .append(decodeString(86, 110, -18297)).append(new IntRange(2, 36)).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The lower bound is checked first, so when min exceeds max, a value below min returns min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Children are deleted depth-first so that directories are empty before their own delete.
     * Failures among the children are ignored, and only the top-level delete decides the result.
     */
    public static boolean deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Math.hypot avoids intermediate overflow. For example, (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Compares the uppercase forms, then the lowercase forms of those, which catches characters
     * whose case mappings are not symmetric. 'a' and 'A' match only when ignoreCase is true.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * A blank name skips the lookup. Lookup failures are logged and turned into null.
     */
    public static final Class findClass(String className, ClassLoader loader) {
        Class found = null;
        try {
            if (!StringUtils.isBlank(className)) {
                found = XposedHelpers.findClass(className, loader);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        return found;
    }

    /**
     * Passes the singleton ModulePrefs, which getBooleanFrom ignores, so the result depends only
     * on the static preferences.
     */
    public static final boolean getBoolean(ConfigOption item) {
        return getBooleanFrom(ModulePrefs.instance, item);
    }

    /**
     * The catching counterpart of getObjectField: missing fields are logged and yield null.
     */
    public static final Object getObjectFieldOrNull(Object target, String fieldName) {
        Object objectField;
        try {
            objectField = XposedHelpers.getObjectField(target, fieldName);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            objectField = null;
        }
        return objectField;
    }

    /**
     * No catch here, so a missing field or a null target throws to the caller.
     */
    public static final Object getObjectField(Object target, String fieldName) {
        StringDecoder.decode(decodeString(159, 167, -25674));
        return XposedHelpers.getObjectField(target, fieldName);
    }

    public static final String getString(ConfigOption item) {
        return getStringFrom(ModulePrefs.instance, item);
    }

    /**
     * Returns the set of unhook handles from XposedBridge, or EmptyValueSet.EMPTY if hooking
     * threw.
     */
    public static final Set hookAllMethods(Class clazz, String methodName, XC_MethodHook hook) {
        StringDecoder.decode(decodeString(223, 231, -20335));
        StringDecoder.decode(decodeString(231, 239, -23693));
        Set hooks;
        try {
            hooks = XposedBridge.hookAllMethods(clazz, methodName, hook);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            hooks = EmptyValueSet.EMPTY;
        }
        return hooks;
    }

    // Returns the class on success, null when hooking failed
    public static final Class findAndHookMethod(Class clazz, String methodName, Object... parameterTypesAndCallback) {
        StringDecoder.decode(decodeString(289, 297, -15429));
        try {
            // The varargs array is copied and passed on in full; XposedHelpers expects the
            // callback as its last element.
            XposedHelpers.findAndHookMethod(clazz, methodName, Arrays.copyOf(parameterTypesAndCallback, parameterTypesAndCallback.length));
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return null;
        }
        return clazz;
    }

    /**
     * Calls the method's original body without running installed hooks, using the hooked call's
     * receiver and arguments.
     */
    public static final Object invokeOriginal(XC_MethodHook.MethodHookParam param) throws IllegalAccessException,
            InvocationTargetException {
        StringDecoder.decode(decodeString(301, 309, -25498));
        return XposedBridge.invokeOriginalMethod(param.method, param.thisObject, param.args);
    }

    /**
     * Also accepts Unicode space characters such as U+00A0, which Character.isWhitespace rejects.
     */
    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final Lazy lazyValue(Function0 initializer) {
        return new SynchronizedLazy<>(initializer, null, 2);
    }

    /**
     * No clamping. Fraction 0 gives start and 1 gives end; for example, 0.25 from 0 to 100 gives
     * 25, and values outside 0..1 extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0F - fraction) * start;
    }

    public static final Object newInstance(Class clazz, Object... args) {
        StringDecoder.decode(decodeString(309, 317, -19675));
        return XposedHelpers.newInstance(clazz, Arrays.copyOf(args, args.length));
    }

    /**
     * Returns null for a blank name or an unresolved class. Construction failures are logged and
     * also give null.
     */
    public static final Object newInstanceOf(String className, Object... args) {
        StringDecoder.decode(decodeString(345, 353, -23575));
        StringDecoder.decode(decodeString(353, 361, -24886));
        Object instance = null;
        try {
            if (!StringUtils.isBlank(className)) {
                Class clazz = findClassWithDefaults(className, null, 1);
                if (clazz != null) {
                    instance = newInstance(clazz, Arrays.copyOf(args, args.length));
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        return instance;
    }

    // Plays the animators together, led by an empty animator spanning the longest one
    public static void playTogetherWithTotalDuration(AnimatorSet set, List list) {
        // The spacer's duration is the largest duration plus start delay. For example, 300 ms with
        // delay 100 and 500 ms with no delay give 500.
        int size = list.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        // The list is changed in place and must accept add. An empty list yields a lone spacer
        // with duration 0.
        list.add(0, spacer);
        set.playTogether(list);
    }

    /**
     * Returns null on any IOException, including a missing file. The reader is closed on every
     * path.
     */
    public static String readText(File file) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuilder builder;
            try {
                // The joining text is a system property looked up by a decoded key.
                String separator = System.getProperty(decodeString(386, 400, -26544));
                builder = new StringBuilder();
                String line = reader.readLine();
                // lines are joined by the separator, without a trailing one
                while (line != null) {
                    builder.append(line);
                    line = reader.readLine();
                    if (line != null) {
                        builder.append(separator);
                    }
                }
            } catch (Throwable e) {
                reader.close();
                throw e;
            }
            reader.close();
            return builder.toString();
        } catch (IOException e) {
            file.getAbsolutePath();
            return null;
        }
    }

    public static void writeTextIfNotBlank(File file, String text) throws IOException {
        // Writes only when the text has at least one character above a space. FileWriter replaces
        // the file's contents using the platform default charset.
        if (!TextUtils.isEmpty(text) && TextUtils.getTrimmedLength(text) > 0) {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            try {
                writer.write(text);
            } catch (Throwable e) {
                writer.close();
                throw e;
            }
            writer.close();
        }
    }
}
