#!/usr/bin/env python3
"""Lists the layouts (src/main/res/layout, or the files given) whose views have no order on a phone's screen:
a LinearLayout of two or more views with no orientation, a view that fills a LinearLayout's length (match_parent,
no weight) ahead of others, and three or more shown views with no place (no gravity, rule or constraint) in a
frame, relative or constraint layout. Exits 1 when it lists one."""
import os
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
RULES = ('layout_below', 'layout_above', 'layout_toEndOf', 'layout_toStartOf', 'layout_toRightOf', 'layout_toLeftOf',
         'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentStart', 'layout_alignParentEnd',
         'layout_alignParentLeft', 'layout_alignParentRight', 'layout_centerInParent', 'layout_centerVertical',
         'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom', 'layout_alignStart', 'layout_alignEnd',
         'layout_alignLeft', 'layout_alignRight', 'layout_alignBaseline')
FILLS = ('match_parent', 'fill_parent')


def name(view):
    return view.get(ANDROID + 'id') or view.tag.split('.')[-1]


def placed(kind, view):
    a = view.attrib.get
    if kind == 'RelativeLayout':
        return any(a(ANDROID + rule) for rule in RULES)
    if kind == 'ConstraintLayout':
        return any(key.startswith(APP + 'layout_constraint') for key in view.attrib)
    # a frame: a gravity, or a view that fills it (an overlay, a page)
    return bool(a(ANDROID + 'layout_gravity')) or (a(ANDROID + 'layout_width') in FILLS and a(ANDROID + 'layout_height') in FILLS)


def faults(path):
    found = []

    def walk(view):
        kind = view.tag.split('.')[-1]
        children = [c for c in view if c.tag.split('.')[-1] not in ('requestFocus', 'tag', 'data')]
        if kind in ('LinearLayout', 'LinearLayoutCompat') and len(children) >= 2:
            orientation = view.get(ANDROID + 'orientation')
            if orientation is None:
                found.append(f'{name(view)}: LinearLayout of {len(children)} views with no orientation')
            length = ANDROID + ('layout_height' if orientation == 'vertical' else 'layout_width')
            for child in children[:-1]:
                if child.get(length) in FILLS and not child.get(ANDROID + 'layout_weight'):
                    found.append(f'{name(view)}: {name(child)} fills its length ahead of others')
        if kind in ('FrameLayout', 'RelativeLayout', 'ConstraintLayout'):
            # a view that is gone till its code shows it (in place of another) takes no place
            loose = [name(c) for c in children if c.tag.split('.')[-1] != 'Guideline' and c.get(ANDROID + 'visibility') != 'gone'
                     and not placed(kind, c)]
            if len(loose) >= 3:
                found.append(f'{name(view)}: {kind} with {len(loose)} views in no place: {", ".join(loose)}')
        for child in children:
            walk(child)

    walk(ET.parse(path).getroot())
    return found


def main(paths):
    if not paths:
        folder = 'src/main/res/layout'
        paths = sorted(os.path.join(folder, f) for f in os.listdir(folder) if f.endswith('.xml'))
    listed = 0
    for path in paths:
        found = faults(path)
        if found:
            listed += 1
            print(os.path.basename(path))
            for fault in found:
                print('    ' + fault)
    print(f'{listed} of {len(paths)} layouts listed')
    return 1 if listed else 0


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
