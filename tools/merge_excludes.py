#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a line (a file, a heading or a comment) stays only if neither side took
it out; lines that either side added are kept, after the line that comes before them on that side; a file line that
only the other side moved under another heading goes where it put it. Blank lines stand only before headings.
.gitattributes names it; enable once per clone: git config merge.excludes.driver 'python3 tools/merge_excludes.py %O %A %B'"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)

def headings(lines):
    h, at = None, {}
    for l in lines:
        if l.startswith('# =='): h = l
        elif l.strip() and not l.startswith('#'): at[l] = h
    return at

hb, ho, ht = headings(base), headings(ours), headings(theirs)
moved = {l for l in ht if l in hb and l in ho and ho[l] == hb[l] and ht[l] != hb[l]}
out = [l for l in ours if l.strip() and (l in t or l not in b) and l not in moved]
def section(i):  # the heading that out[i] stands under
    return next((out[j] for j in range(i, -1, -1) if out[j].startswith('# ==')), None)

prev, h = None, None
for l in theirs:
    if l.startswith('# =='): h = l
    if l.strip() and ((l not in b and l not in o) or l in moved):
        if l.startswith('# ==') or (prev in out and section(out.index(prev)) == h): at = out.index(prev) + 1 if prev in out else len(out)
        elif h in out:  # the end of its heading's lines
            at = out.index(h) + 1
            while at < len(out) and not out[at].startswith('# =='): at += 1
        else: at = out.index(prev) + 1 if prev in out else len(out)
        out.insert(at, l)
    if l.strip() and l in out: prev = l
text = []
for l in out:
    if l.startswith('# ==') and text: text.append('')
    text.append(l)
open(sys.argv[2], 'w').write('\n'.join(text) + '\n')
